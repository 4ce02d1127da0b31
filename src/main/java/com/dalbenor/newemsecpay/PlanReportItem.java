package com.dalbenor.newemsecpay;

/** One recharge plan (PlansList, parsed by Gson): price, what it gives, how long it lasts. */
public final class PlanReportItem {
    private String Rs;
    private String Desc;
    private String Validity;

    public String getRs() {
        return Rs;
    }

    public String getDesc() {
        return Desc;
    }

    public String getValidity() {
        return Validity;
    }
}
