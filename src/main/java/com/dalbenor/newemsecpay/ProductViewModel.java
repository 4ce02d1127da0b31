/*
 * Reads and writes the product table through a DatabaseRepository on background tasks. clear and
 * insert start a DatabaseTask and return at once. The finders run a ProductQueryTask and block the
 * caller on get() until its result arrives. categories is built from findAll, so it waits too.
 */
package com.dalbenor.newemsecpay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

/** The product catalogue (product_table); reads wait for their task. */
public final class ProductViewModel extends AndroidViewModel {
    public final DatabaseRepository repository;

    public ProductViewModel(Application application) {
        super(application);
        this.repository = new DatabaseRepository(application, 26);
    }

    public final void clear() {
        new DatabaseTask((SecondaryMarkerInterface) repository.dao, 0, 0).execute(new Void[0]);
    }

    public final void insert(Product product) {
        new DatabaseTask((SecondaryMarkerInterface) repository.dao, 1, 0).execute(new Product[]{product});
    }

    public final List<Product> findByCategory(String category) {
        return (List<Product>) run(0, category);
    }

    public final Product findByName(String name) {
        return (Product) run(1, name);
    }

    public final List<Product> findAll() {
        return (List<Product>) run(2, null);
    }

    /**
     * Keeps each distinct category once, in first-seen order. For example, products in A, B, A
     * give [A, B]; a null category is kept once as well.
     */
    public final List<String> categories() {
        List<String> categories = new ArrayList<>();
        for (Product product : findAll()) {
            if (!categories.contains(product.category)) {
                categories.add(product.category);
            }
        }
        return categories;
    }

    /**
     * kind picks the query as the callers use it: 0 is by category, 1 is by name and 2 is all. Any
     * failure or interruption of the wait is rethrown as a RuntimeException.
     */
    private Object run(int kind, String arg) {
        try {
            return new ProductQueryTask((SecondaryMarkerInterface) repository.dao, kind).execute(new String[]{arg}).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
