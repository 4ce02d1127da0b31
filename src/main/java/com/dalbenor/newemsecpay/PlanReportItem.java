/*
 * One recharge plan as Gson reads it: price, description and validity, all strings named exactly
 * as their JSON keys.
 */
package com.dalbenor.newemsecpay;

/** A recharge plan (PlansList, Gson). */
public final class PlanReportItem {
    private String Rs, Desc, Validity;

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
