// Stand-in for the old in-app billing helper's Purchase: never made, since no purchase can complete here.
package payment;

public final class Purchase {
    private final String sku;

    private Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
