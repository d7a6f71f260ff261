// Stand-in for the old in-app billing helper's Inventory: always empty, since no store runs here.
package payment;

public final class Inventory {
    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return false;
    }
}
