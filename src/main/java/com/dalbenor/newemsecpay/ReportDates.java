package com.dalbenor.newemsecpay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date the report screens ask for. */
final class ReportDates {
    /** Today as dd/MM/yyyy. */
    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }
}
