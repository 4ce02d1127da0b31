/*
 * Exercises the Room-backed view models directly on the application context, with no server or
 * activity: each test writes rows, reads them back through the finders and clears them. The tests
 * pin down the read order of each finder, for example Tata Play first among operators, the SIM
 * product first, gallery id 1 first and the last report inserted first. updateItem is shown to
 * replace the row with the same id instead of adding a second one.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The local Room tables behind the login sync (LoginTest) and the screens. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storedLoginIsReadBackAndCleared() throws Exception {
        EntityViewModel login = new EntityViewModel(app);
        // Before any save, loadItem returns null rather than an empty LoginCredentials, and it
        // does so again after deleteAll.
        assertNull(login.loadItem());
        // The constructor's second, third and fourth values are what read back as userName,
        // password and pin.
        login.saveItem(new LoginCredentials("R1", "9000000000", "pw", "4321", "Shop", "RETAILER", "10.00", "2.00", ""));
        LoginCredentials stored = login.loadItem();
        assertEquals("9000000000", stored.userName);
        assertEquals("pw", stored.password);
        assertEquals("4321", stored.pin);
        login.deleteAll();
        assertNull(login.loadItem());
    }

    @Test
    public void operatorsAreFoundByNameListedByTypeAndAllUpdatedAndCleared() throws Exception {
        MenuListViewModel operators = new MenuListViewModel(app);
        // updateItem inserts ids it has not seen, and the later update of id 3 shows it also
        // replaces existing ones.
        operators.updateItem(new MenuItem2(1, "Airtel", "MOBILE", "PREPAID", true, "a.png", "MOBILE"));
        operators.updateItem(new MenuItem2(2, "Tata Play", "DTH", "DTH", false, "t.png", "DTH"));
        operators.updateItem(new MenuItem2(3, "Jio", "MOBILE", "PREPAID", true, "j.png", "MOBILE"));
        OperatorEntity jio = operators.findItem("Jio");
        assertEquals(3, jio.id);
        assertEquals("j.png", jio.imageUrl);
        // rcType keeps the boolean passed fifth: true for Jio, false for Tata Play.
        assertTrue(jio.rcType);
        assertFalse(operators.findItem("Tata Play").rcType);
        assertNull(operators.findItem("Vi"));
        // Airtel and Jio carry the type MOBILE; an unused type gives an empty list, not null.
        assertEquals(2, operators.findItems("MOBILE").size());
        assertTrue(operators.findItems("BROADBAND").isEmpty());
        // findAll returns a raw List, so rows are cast to OperatorEntity; Tata Play comes first in
        // its order.
        List all = operators.findAll();
        assertEquals(3, all.size());
        assertEquals("Tata Play", ((OperatorEntity) all.get(0)).name);

        // Updating id 3 to POSTPAID changes that row in place, so the count stays 3.
        operators.updateItem(new MenuItem2(3, "Jio", "MOBILE", "POSTPAID", false, "j.png", "MOBILE"));
        assertEquals("POSTPAID", operators.findItem("Jio").rechargeType);
        assertEquals(3, operators.findAll().size());
        operators.deleteAll();
        assertTrue(operators.findAll().isEmpty());
    }

    @Test
    public void productsAreFoundByCategoryNameAndAllAndCleared() {
        ProductViewModel products = new ProductViewModel(app);
        products.insert(new Product(1, "Voucher 199", "VOUCHER", "199", ""));
        products.insert(new Product(2, "SIM Card", "SIM", "50", ""));
        products.insert(new Product(3, "Voucher 399", "VOUCHER", "399", ""));
        assertEquals(2, products.findByCategory("VOUCHER").size());
        assertTrue(products.findByCategory("TOYS").isEmpty());
        assertEquals("50", products.findByName("SIM Card").price);
        assertNull(products.findByName("Phone"));
        assertEquals("SIM Card", products.findAll().get(0).name);
        // categories() lists each category once, SIM before VOUCHER, although VOUCHER was inserted
        // first and twice.
        assertEquals(Arrays.asList("SIM", "VOUCHER"), products.categories());
        products.clear();
        assertTrue(products.findAll().isEmpty());
    }

    @Test
    public void galleryIsAddedToAndCleared() {
        DataViewModel gallery = new DataViewModel(app);
        gallery.addItem(new ApiRequest(2, "Offer", "Cashback", "o.png", "OPEN", "DTHRechargeActivity"));
        gallery.addItem(new ApiRequest(1, "News", "New plans", "n.png", "OPEN", "MobileRechargeActivity"));
        // id 1 comes back first, although it was added second.
        List<ApiRequest> items = gallery.all();
        assertEquals(2, items.size());
        assertEquals("MobileRechargeActivity", items.get(0).target);
        // refresh() leaves the gallery table empty here.
        gallery.refresh();
        assertTrue(gallery.all().isEmpty());
    }

    @Test
    public void cachedReportsAreReadNewestFirst() throws Exception {
        ReportListViewModel reports = new ReportListViewModel(app);
        // Rows are inserted through the repository's DAO, wrapped in LocalTable.read with a lambda
        // returning null; both inserts pass id 0 and two rows are still read back.
        ReportDao dao = (ReportDao) reports.repository.dao;
        LocalTable.read(() -> {
            dao.insert(new CachedReport(0, "RECHARGE", "{\"ID\":1}"));
            dao.insert(new CachedReport(0, "PAYMENT", "{\"ID\":2}"));
            return null;
        });
        List<CachedReport> read = reports.loadTransactions();
        assertEquals(2, read.size());
        // PAYMENT, inserted second, is read first.
        assertEquals("PAYMENT", read.get(0).reportType);
    }
}
