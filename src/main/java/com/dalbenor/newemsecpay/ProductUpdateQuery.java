package com.dalbenor.newemsecpay;

public final class ProductUpdateQuery extends g0.d_2 {
    public final int action;

    public ProductUpdateQuery(CloudDatabase cloudDatabase, int i) {
        super(cloudDatabase, 0);
        this.action = i;
    }

    // action 0 deletes a product, any other value updates it
    @Override
    public final String n() {
        int action = this.action;
        switch (action) {
            case 0:
                return "DELETE FROM `product_table` WHERE `id` = ?";
            default:
                // The UPDATE binds six values: the five columns, then an id for the WHERE clause.
                return "UPDATE OR ABORT `product_table` SET `id` = ?,`name` = ?,`category` = ?,`price` = ?,`imageurl` = ? WHERE `id` = ?";
        }
    }
}
