package org.cocos2dx.lib;

/** Plain stand-in for the store's billing: it answers unpaid; only a test sets paid. */
public class BillingService {
    public static boolean paid = false;

    public static boolean purchase(String productId) {
        return paid;
    }
}
