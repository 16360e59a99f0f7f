package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Paying for orders. This is a billing service that can't be had here: it tells which channels
 * exist and hands back the package a payment SDK would take, but it never marks an order paid;
 * only a test's own call to {@link Store#markPaid(String)} does.
 */
final class Orders {

    private Orders() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.route("crm-business", "/cashier/queryPayChannel/v1", req -> {
            JsonObject data = new JsonObject();
            JsonArray channels = new JsonArray();
            for (int i = 0; i < store.list("payChannels").size(); i++) {
                JsonObject channel = store.list("payChannels").get(i).getAsJsonObject();
                if (channel.get("payScene").getAsInt() == req.integer("payScene", 0)) {
                    channels.add(channel);
                }
            }
            data.add("payChannelParamList", channels);
            return data;
        });

        server.route("crm-business", "/order/paymentOrder", req -> {
            Store.User user = req.user();
            Store.Order order = store.order(req.required("orderCode"));
            if (order == null || order.userId != user.userId) {
                throw new ApiError("order_not_exist", "订单不存在");
            }
            if (order.orderStatus != 1) {
                throw new ApiError("order_status_error", "订单状态不允许支付");
            }
            JsonObject pkg = new JsonObject();
            pkg.addProperty("orderCode", order.orderCode);
            pkg.addProperty("amount", order.amount);
            pkg.addProperty("payKernelParam", req.str("payKernelParam"));
            JsonObject data = new JsonObject();
            data.addProperty("packageData", pkg.toString());
            return data;
        });
    }
}
