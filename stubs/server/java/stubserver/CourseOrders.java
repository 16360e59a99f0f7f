/*
 * Registers on a StubServer the handlers for the course-order routes, after first issuing each
 * seeded userCoupons entry whose mobile matches a known user. Carts are priced in cents from the
 * store's products, with a coupon's deduction split over the products it covers in proportion to
 * their sale prices. createOrder keeps that priced cart, with its coupon and address, under the
 * order code, and the order list, detail and invoice handlers read it back from there. Beyond the
 * Store, state lives in this object's maps and sets (carts, flow codes, deleted orders, redeemed
 * exchange codes) and in one counter shared by flow and invoice numbers. Many handlers touch user
 * records only inside a block synchronized on the store. Catalogue, exam-room and open-course
 * handlers build their answers from the store's seeded lists, filtered by sale window, project,
 * subject or the clock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Request.page;

/**
 * The course-order area: the pre-order price of a cart, orders made from it (Store orders, with
 * the cart, coupon and delivery address kept here), my orders with cancel and delete, payment flow
 * codes, invoices per order, the user's coupons (seeded ones, exchange codes, the best one applied
 * to a cart), the product-group catalogue and related courses, free-material activities and exam
 * rooms with albums, favourites and feedback. Amounts are in cents, as the seed's prices. Paying
 * is outside: a flow code only names an attempt, and an order is paid by a test's
 * {@link Store#markPaid} alone.
 */
final class CourseOrders {

    private static final String[] ORDER_STATUS = {"订单异常", "待支付", "已支付", "已关闭"};

    private final Store store;
    /** Per order made here: its cart, coupon and delivery address. */
    private final Map<String, JsonObject> carts = new HashMap<>();
    /** Flow code -> order code. */
    private final Map<String, String> flows = new HashMap<>();
    private final Set<String> deleted = new HashSet<>();
    private final Set<String> codesUsed = new HashSet<>();
    private int seq;

    private CourseOrders(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        CourseOrders area = new CourseOrders(server.store());
        for (JsonElement e : area.store.list("userCoupons")) {
            Store.User user = area.store.userByMobile(e.getAsJsonObject().get("mobile").getAsString());
            if (user != null) {
                area.store.issueCoupon(user, e.getAsJsonObject().get("couponsTemplateId").getAsString());
            }
        }
        area.orders(server);
        area.invoices(server);
        area.coupons(server);
        area.catalogue(server);
        area.examRooms(server);
        area.openCourses(server);
    }

    // ---- orders ----

    private void orders(StubServer server) {
        server.route("questionbank", "/product/queryPreOrderProductList", req -> {
            Store.User user = req.user();
            List<JsonObject> cart = cart(array(req, "products"), "productCount");
            JsonObject best = req.params.has("autoSelectCoupon") && req.params.get("autoSelectCoupon").getAsBoolean()
                    ? bestCoupon(user, cart) : null;
            int deduction = best == null ? 0 : discount(best, cart);
            int original = 0;
            int sale = 0;
            boolean material = false;
            JsonArray products = new JsonArray();
            for (JsonObject p : cart) {
                original += cents(p, "originalPrice");
                sale += cents(p, "salePrice");
                material |= hasMaterial(p);
                products.add(productBean(p, best, cart));
            }
            JsonObject data = new JsonObject();
            data.add("productList", products);
            data.add("couponInfo", best == null ? new JsonObject() : couponInfo(best, cart));
            data.addProperty("couponDeductionAmount", deduction);
            data.addProperty("originalPrice", original);
            data.addProperty("activityPrice", sale);
            data.addProperty("realPrice", sale - deduction);
            data.addProperty("isHaveMaterialGood", material);
            return data;
        });

        server.route("crm-business", "/order/createOrder", req -> {
            Store.User user = req.user();
            List<JsonObject> cart = cart(array(req, "orderCreateProductList"), "purchaseNum");
            JsonObject address = null;
            for (JsonObject p : cart) {
                if (hasMaterial(p)) {
                    address = record(user, "addresses", "addressId", req.str("userAddressId"));
                    if (address == null) {
                        throw new ApiError("address_error", "请选择收货地址");
                    }
                }
            }
            String couponCode = req.str("couponCode");
            synchronized (store) {
                JsonObject coupon = couponCode == null ? null : record(user, "coupons", "couponsCode", couponCode);
                if (couponCode != null && (coupon == null || !usable(coupon, cart))) {
                    throw new ApiError("coupon_error", "优惠券不可用");
                }
                int total = 0;
                for (JsonObject p : cart) {
                    total += cents(p, "salePrice");
                }
                int discount = coupon == null ? 0 : discount(coupon, cart);
                Store.Order order = store.createOrder(user, cart.stream().map(p -> p.get("productCode").getAsString()).toArray(String[]::new));
                order.amount = total - discount;
                JsonObject info = new JsonObject();
                JsonArray items = new JsonArray();
                for (JsonObject p : cart) {
                    JsonObject item = p.deepCopy();
                    item.addProperty("realPrice", cents(p, "salePrice") - share(p, coupon, cart, discount));
                    items.add(item);
                }
                info.add("products", items);
                info.addProperty("orderAmount", total);
                info.addProperty("discountAmount", discount);
                if (coupon != null) {
                    info.addProperty("couponCode", couponCode);
                    info.add("couponName", coupon.get("couponsName"));
                    coupon.addProperty("orderCode", order.orderCode);
                }
                if (address != null) {
                    info.add("address", address.deepCopy());
                }
                carts.put(order.orderCode, info);
                JsonObject data = new JsonObject();
                data.addProperty("orderCode", order.orderCode);
                return data;
            }
        });

        server.route("crm-business", "/order/queryMyOrderList", req -> {
            Store.User user = req.user();
            int status = req.integer("orderCombinationStatus", 0);
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (Store.Order order : store.orders(user)) {
                    if (!deleted.contains(order.orderCode) && (status == 0 || order.orderStatus == status)) {
                        list.add(myOrder(user, order));
                    }
                }
            }
            return list;
        });

        server.route("crm-business", "/order/queryOrderDetail", req -> {
            Store.User user = req.user();
            synchronized (store) {
                return myOrder(user, order(user, req.required("orderCode")));
            }
        });

        server.route("crm-business", "/order/cancelOrder", req -> {
            Store.User user = req.user();
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                if (order.orderStatus != 1) {
                    throw new ApiError("order_status_error", "只有待支付的订单可以取消");
                }
                order.orderStatus = 3;
                for (JsonObject coupon : userCoupons(user)) {
                    if (coupon.has("orderCode") && coupon.get("orderCode").getAsString().equals(order.orderCode)) {
                        coupon.remove("orderCode");
                    }
                }
            }
            return null;
        });

        server.route("questionbank", "/order/deleteOrder", req -> {
            Store.User user = req.user();
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                if (order.orderStatus != 3) {
                    throw new ApiError("order_status_error", "只能删除已关闭的订单");
                }
                deleted.add(order.orderCode);
            }
            return null;
        });

        // A flow code names one payment attempt of the order; the billing service behind it is outside.
        server.route("crm-business", "/order/getOrderPaymentFlowCode", req -> {
            Store.User user = req.user();
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                int amount = req.integer("amount", 0);
                if (order.orderStatus == 1 && (amount <= 0 || amount > order.amount)) {
                    throw new ApiError("amount_error", "支付金额有误");
                }
                String flowCode = String.format("PF%d%04d", System.currentTimeMillis(), ++seq);
                flows.put(flowCode, order.orderCode);
                JsonObject data = new JsonObject();
                data.addProperty("orderFlowCode", flowCode);
                return data;
            }
        });

        server.route("crm-business", "/order/queryOrderPaymentDetail", req -> {
            Store.User user = req.user();
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                if (!order.orderCode.equals(flows.get(req.required("orderFlowCode")))) {
                    throw new ApiError("flow_not_exist", "支付流水不存在");
                }
                return myOrder(user, order);
            }
        });
    }

    /** The products of a cart (an array of {productCode, countKey}), each on sale. */
    private List<JsonObject> cart(JsonArray items, String countKey) {
        List<JsonObject> cart = new ArrayList<>();
        if (items != null) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = store.find("products", "productCode", item.get("productCode").getAsString());
                if (p == null || !p.get("availableStatus").getAsBoolean()) {
                    throw new ApiError("product_error", "商品不存在或已下架");
                }
                if (item.has(countKey) && item.get(countKey).getAsInt() != 1) {
                    throw new ApiError("param_error", "每个商品限购一件");
                }
                cart.add(p);
            }
        }
        if (cart.isEmpty()) {
            throw new ApiError("param_error", "请选择要购买的商品");
        }
        return cart;
    }

    private static int cents(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? Math.round(o.get(field).getAsFloat()) : 0;
    }

    private static boolean hasMaterial(JsonObject product) {
        JsonArray labels = product.getAsJsonArray("paperLabels");
        return labels != null && labels.size() > 0;
    }

    /** A cart product as the app's ProductBean, its real price after the coupon's share. */
    private JsonObject productBean(JsonObject p, JsonObject coupon, List<JsonObject> cart) {
        JsonObject bean = p.deepCopy();
        int off = share(p, coupon, cart, coupon == null ? 0 : discount(coupon, cart));
        bean.addProperty("realPrice", cents(p, "salePrice") - off);
        bean.addProperty("couponDeductionAmount", off);
        for (JsonElement c : store.list("productContracts")) {
            if (c.getAsJsonObject().get("productCode").getAsString().equals(p.get("productCode").getAsString())) {
                bean.add("contractCode", c.getAsJsonObject().get("contractCode"));
            }
        }
        return bean;
    }

    /** The part of discount that falls on p: shared by sale price over the products the coupon covers. */
    private static int share(JsonObject p, JsonObject coupon, List<JsonObject> cart, int discount) {
        if (coupon == null || !covers(coupon, p)) {
            return 0;
        }
        int total = 0;
        for (JsonObject q : cart) {
            total += covers(coupon, q) ? cents(q, "salePrice") : 0;
        }
        return total == 0 ? 0 : Math.round((float) discount * cents(p, "salePrice") / total);
    }

    /** The user's order, else refused (also when deleted). */
    private Store.Order order(Store.User user, String orderCode) {
        Store.Order order = store.order(orderCode);
        if (order == null || order.userId != user.userId || deleted.contains(orderCode)) {
            throw new ApiError("order_not_exist", "订单不存在");
        }
        return order;
    }

    /** The cart of an order; an order made elsewhere holds its one product at the order's amount. */
    private JsonObject info(Store.Order order) {
        JsonObject info = carts.get(order.orderCode);
        if (info == null) {
            info = new JsonObject();
            JsonObject p = store.find("products", "productCode", order.productCode);
            p.addProperty("realPrice", (int) Math.round(order.amount));
            info.add("products", new JsonArray());
            info.getAsJsonArray("products").add(p);
            info.addProperty("orderAmount", (int) Math.round(order.amount));
            info.addProperty("discountAmount", 0);
        }
        return info;
    }

    /** An order in the shape of the app's MyOrderBean (call under the store's lock). */
    private JsonObject myOrder(Store.User user, Store.Order order) {
        JsonObject info = info(order);
        int amount = (int) Math.round(order.amount);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderCode", order.orderCode);
        bean.addProperty("orderCanCancel", order.orderStatus == 1);
        bean.addProperty("orderCombinationStatus", order.orderStatus);
        bean.addProperty("orderCombinationStatusDesc", ORDER_STATUS[order.orderStatus]);
        bean.addProperty("orderFlowPayStatus", order.orderStatus);
        bean.addProperty("orderPayType", 1);
        bean.addProperty("orderPayTypeDesc", "全额支付");
        bean.add("couponCode", info.get("couponCode"));
        bean.add("couponCodeName", info.get("couponName"));
        bean.add("orderAmount", info.get("orderAmount"));
        bean.add("activityAmount", info.get("orderAmount"));
        bean.add("discountAmount", info.get("discountAmount"));
        bean.addProperty("shouldPayAmount", amount);
        bean.addProperty("residueShouldPayAmount", order.orderStatus == 2 ? 0 : amount);
        bean.addProperty("realPayAmount", amount);
        bean.addProperty("purchaseNum", info.getAsJsonArray("products").size());
        bean.addProperty("createTime", order.createTime);
        JsonArray flowList = new JsonArray();
        if (order.orderStatus == 2) {
            JsonObject flow = new JsonObject();
            flow.addProperty("amount", amount);
            flow.addProperty("orderFlowNo", "PF" + order.orderCode);
            flow.addProperty("orderFlowSource", 1);
            flow.addProperty("orderFlowType", "1");
            flow.addProperty("payTime", order.payTime);
            flowList.add(flow);
        }
        bean.add("orderFlowList", flowList);
        JsonArray products = new JsonArray();
        boolean material = false;
        for (JsonElement e : info.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            material |= hasMaterial(p);
            JsonObject item = new JsonObject();
            item.add("productCode", p.get("productCode"));
            item.add("productName", p.get("productName"));
            item.addProperty("purchaseNum", 1);
            item.addProperty("isHaveGift", 0);
            item.addProperty("originalPrice", cents(p, "salePrice"));
            item.addProperty("activityPrice", cents(p, "salePrice"));
            item.addProperty("realPrice", cents(p, "realPrice"));
            item.addProperty("couponDeductionAmount", cents(p, "salePrice") - cents(p, "realPrice"));
            item.addProperty("isUesCoupon", cents(p, "salePrice") > cents(p, "realPrice") ? 1 : 0);
            item.add("productImage", p.get("imageUrl"));
            products.add(item);
        }
        bean.add("orderProductList", products);
        bean.addProperty("whetherMaterialGoods", material);
        JsonObject address = info.getAsJsonObject("address");
        if (address != null) {
            bean.add("userAddressId", address.get("addressId"));
            bean.add("consigneeName", address.get("name"));
            bean.add("consigneeMobile", address.get("mobile"));
            bean.addProperty("userAddress", text(address, "provinceName") + text(address, "cityName")
                    + text(address, "areaName") + text(address, "address"));
        }
        for (JsonObject s : store.records(user, "logistics")) {
            if (s.get("orderCode").getAsString().equals(order.orderCode)) {
                bean.add("logisticsId", s.get("logisticsId"));
                bean.add("logisticsStatusEnum", s.get("logisticsStatus"));
                bean.add("logisticsStatusEnumDesc", s.get("logisticsStatusDesc"));
            }
        }
        bean.addProperty("orderOpenInvoiceStatus", invoicesOf(user, order.orderCode, "invoices").isEmpty() ? 0 : 1);
        return bean;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The user's record of kind whose field equals value, or null (call under the store's lock). */
    private JsonObject record(Store.User user, String kind, String field, String value) {
        synchronized (store) {
            for (JsonObject r : store.records(user, kind)) {
                if (value != null && r.has(field) && r.get(field).getAsString().equals(value)) {
                    return r;
                }
            }
            return null;
        }
    }

    // ---- invoices ----

    private void invoices(StubServer server) {
        // Invoices asked for on the order list: the paid amount not yet invoiced, electronic plain invoices.
        server.route("crm-business", "/invoice/listByOrderCode", req -> {
            Store.User user = req.user();
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                JsonObject data = new JsonObject();
                data.addProperty("amountToBeInvoiced", toInvoice(user, order));
                data.addProperty("invoiceMedium", 1);
                // a special invoice (专票) covers a whole paid order: only while none of it is invoiced
                data.addProperty("canIssueS", order.orderStatus == 2 && invoicesOf(user, order.orderCode, "invoices").isEmpty() ? 1 : 0);
                JsonArray list = new JsonArray();
                invoicesOf(user, order.orderCode, "invoices").forEach(i -> list.add(i.deepCopy()));
                data.add("list", list);
                return data;
            }
        });

        server.route("crm-business", "/invoice/issueInvoice", req -> {
            Store.User user = req.user();
            String title = req.required("invoiceTitle");
            int titleType = req.integer("invoiceTitleType", 1);
            if (titleType == 2 && req.str("invoiceTaxNum") == null) {
                throw new ApiError("param_error", "请填写税号");
            }
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                int amount = toInvoice(user, order);
                if (amount <= 0 || req.integer("invoiceAmount", 0) != amount) {
                    throw new ApiError("invoice_amount_error", amount <= 0 ? "该订单暂无可开票金额" : "开票金额有误");
                }
                JsonObject invoice = new JsonObject();
                invoice.addProperty("orderCode", order.orderCode);
                invoice.addProperty("invoiceLine", req.integer("invoiceLine", 1));
                invoice.addProperty("invoiceMedium", 1);
                invoice.addProperty("invoiceMediumDesc", "电子发票");
                invoice.addProperty("invoiceTitleType", titleType);
                invoice.addProperty("invoiceTitleTypeDesc", titleType == 1 ? "个人" : "企业");
                invoice.addProperty("invoiceTitle", title);
                invoice.addProperty("invoicePrice", amount);
                // an electronic invoice is issued at once, its PDF served by this backend
                invoice.addProperty("invoiceStatus", 2);
                String no = String.format("INV%d%04d", System.currentTimeMillis(), ++seq);
                invoice.addProperty("invoiceUrls", store.keepFile(no + ".pdf", pdf("Invoice " + no, "Order " + order.orderCode,
                        String.format("Amount CNY %.2f", amount / 100.0))));
                invoice.addProperty("address", req.str("address"));
                invoice.addProperty("buyerTaxNum", req.str("invoiceTaxNum"));
                invoice.addProperty("buyerAddress", req.str("buyerAddress"));
                invoice.addProperty("phone", req.str("phone"));
                invoice.addProperty("bank", req.str("bank"));
                invoice.addProperty("bankAccount", req.str("bankAccount"));
                invoice.addProperty("email", req.str("email"));
                store.records(user, "invoices").add(invoice);
            }
            return null;
        });

        // E-invoice applications from the order details: one per order, asked again (红冲重开) at most 3 times.
        server.route("common", "/invoice/submitInvoiceApply", req -> {
            Store.User user = req.user();
            String title = req.required("invoiceTitle");
            String addressee = req.required("addressee");
            int titleType = req.integer("invoiceTitleType", 1);
            if (titleType == 2 && req.str("taxNum") == null) {
                throw new ApiError("param_error", "请填写纳税人识别号");
            }
            synchronized (store) {
                Store.Order order = order(user, req.required("orderCode"));
                if (order.orderStatus != 2) {
                    throw new ApiError("order_status_error", "订单未支付，不能开具发票");
                }
                if (req.integer("invoicePrice", 0) != (int) Math.round(order.amount)) {
                    throw new ApiError("invoice_amount_error", "开票金额有误");
                }
                List<JsonObject> applied = invoicesOf(user, order.orderCode, "invoiceApplies");
                String blue = req.str("blueInvoiceTransNo");
                JsonObject last = applied.isEmpty() ? null : applied.get(applied.size() - 1);
                if (blue == null ? last != null : last == null || !blue.equals(last.get("invoiceTransNo").getAsString())) {
                    throw new ApiError("invoice_exist", blue == null ? "该订单已申请发票" : "原发票不存在");
                }
                if (applied.size() >= 3) {
                    throw new ApiError("invoice_limit", "开发票次数超过限制");
                }
                JsonObject a = new JsonObject();
                a.addProperty("orderCode", order.orderCode);
                a.addProperty("invoiceTransNo", String.format("INV%d%04d", System.currentTimeMillis(), ++seq));
                a.addProperty("invoiceTitleType", titleType);
                a.addProperty("invoiceTitleTypeDesc", titleType == 1 ? "个人" : "企业");
                a.addProperty("invoiceTitle", title);
                a.addProperty("address", addressee);
                a.addProperty("mobile", req.str("mobile"));
                a.addProperty("mail", req.str("mail"));
                a.addProperty("taxNum", req.str("taxNum"));
                a.addProperty("companyAddress", req.str("companyAddress"));
                a.addProperty("companyPhone", req.str("companyPhone"));
                a.addProperty("enterpriseBank", req.str("enterpriseBank"));
                a.addProperty("enterpriseBankNum", req.str("enterpriseBankNum"));
                a.addProperty("invoicePrice", (int) Math.round(order.amount));
                a.addProperty("invoiceProductTypeId", req.integer("productForm", 0));
                a.addProperty("invoiceProductTypeContent", "培训费");
                a.addProperty("invoiceContent", "培训费");
                a.addProperty("invoiceMedium", 1);
                a.addProperty("invoiceMediumDesc", "电子发票");
                a.addProperty("invoiceLine", 1);
                a.addProperty("invoiceLineDesc", "普通发票");
                // The tax office's invoicing service is outside: an application stays 开票中.
                a.addProperty("invoiceStatus", 1);
                a.addProperty("invoiceStatusDesc", "开票中");
                a.addProperty("openInvoiceCount", applied.size() + 1);
                store.records(user, "invoiceApplies").add(a);
            }
            return null;
        });

        server.route("common", "/invoice/queryInvoiceDetail", req -> {
            Store.User user = req.user();
            synchronized (store) {
                List<JsonObject> applied = invoicesOf(user, order(user, req.required("orderCode")).orderCode, "invoiceApplies");
                if (applied.isEmpty()) {
                    throw new ApiError("invoice_not_exist", "暂无发票信息");
                }
                return applied.get(applied.size() - 1).deepCopy();
            }
        });

        // Sending is outside too: the server's log stands in for the mail and SMS gateways.
        server.route("common", "/invoice/sendInvoiceInfoToMailOrMobile", req -> {
            Store.User user = req.user();
            String to = req.required("sendText");
            if (!to.matches("1\\d{10}") && !to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new ApiError("param_error", "请输入正确的手机号或邮箱");
            }
            JsonObject a = record(user, "invoiceApplies", "invoiceTransNo", req.required("invoiceTransNo"));
            if (a == null) {
                throw new ApiError("invoice_not_exist", "发票不存在");
            }
            System.out.println("invoice " + a.get("invoiceTransNo").getAsString() + " sent to " + to);
            return null;
        });
    }

    /** A one-page PDF of lines of ASCII text. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 24 120 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line).append(") '");
        }
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The user's invoice records of kind for orderCode (call under the store's lock). */
    private List<JsonObject> invoicesOf(Store.User user, String orderCode, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : store.records(user, kind)) {
            if (i.get("orderCode").getAsString().equals(orderCode)) {
                list.add(i);
            }
        }
        return list;
    }

    /** The paid amount of order not yet invoiced. */
    private int toInvoice(Store.User user, Store.Order order) {
        int left = order.orderStatus == 2 ? (int) Math.round(order.amount) : 0;
        for (JsonObject i : invoicesOf(user, order.orderCode, "invoices")) {
            left -= i.get("invoicePrice").getAsInt();
        }
        return left;
    }

    // ---- coupons ----

    private void coupons(StubServer server) {
        server.route("marketing-business", "/coupons/queryUserCouponsList", req -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject c : userCoupons(req.user())) {
                    if (!c.has("orderCode") && valid(c)) {
                        list.add(couponBean(c));
                    }
                }
            }
            return list;
        });

        server.route("marketing-business", "/coupons/queryUserCouponsDetail", req -> {
            Store.User user = req.user();
            synchronized (store) {
                JsonObject c = record(user, "coupons", "couponsCode", req.required("couponsCode"));
                if (c == null) {
                    throw new ApiError("coupon_not_exist", "优惠券不存在");
                }
                return couponBean(c);
            }
        });

        // The user's unused coupons for a cart, meetTheConditions 1 when one can be used on it.
        server.route("marketing-business", "/coupons/queryUserProductCouponsByProductCodes", req -> {
            Store.User user = req.user();
            List<JsonObject> cart = cart(array(req, "products"), "productCount");
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject c : userCoupons(user)) {
                    if (!c.has("orderCode") && valid(c)) {
                        JsonObject bean = couponBean(c);
                        bean.addProperty("meetTheConditions", usable(c, cart) ? 1 : 0);
                        bean.add("canUserProductCodes", covered(c, cart));
                        list.add(bean);
                    }
                }
            }
            return list;
        });

        server.route("marketing-business", "/coupons/receiveExchangeCodeCoupons", req -> {
            Store.User user = req.user();
            String code = req.required("exchangeCode");
            JsonObject exchange = store.find("couponExchangeCodes", "exchangeCode", code);
            synchronized (store) {
                if (exchange == null) {
                    throw new ApiError("exchange_code_error", "兑换码无效");
                }
                if (!codesUsed.add(code)) {
                    throw new ApiError("exchange_code_used", "兑换码已被使用");
                }
                store.issueCoupon(user, exchange.get("couponsTemplateId").getAsString());
            }
            return null;
        });
    }

    /** The user's coupons (call under the store's lock). */
    private List<JsonObject> userCoupons(Store.User user) {
        return store.records(user, "coupons");
    }

    /** A coupon as the app's CouponsBean: a flat coupon deducts at most its face value. */
    private static JsonObject couponBean(JsonObject c) {
        JsonObject bean = c.deepCopy();
        if (!bean.has("useReduceHighest") && bean.get("couponsType").getAsInt() == 2) {
            bean.add("useReduceHighest", bean.get("couponsFaceValue"));
        }
        return bean;
    }

    private static boolean valid(JsonObject c) {
        long now = System.currentTimeMillis();
        return c.get("validStartTime").getAsLong() <= now && now <= c.get("validEndTime").getAsLong();
    }

    /** Whether a coupon's range holds product p (range 1: every product). */
    private static boolean covers(JsonObject c, JsonObject p) {
        if (c.get("useReceiveProductRange").getAsInt() == 1) {
            return true;
        }
        JsonArray codes = c.getAsJsonArray("productCodes");
        return codes != null && codes.contains(p.get("productCode"));
    }

    private static JsonArray covered(JsonObject c, List<JsonObject> cart) {
        JsonArray codes = new JsonArray();
        cart.stream().filter(p -> covers(c, p)).forEach(p -> codes.add(p.get("productCode")));
        return codes;
    }

    /** Whether an unused, valid coupon applies: the products it covers reach its threshold. */
    private static boolean usable(JsonObject c, List<JsonObject> cart) {
        if (c.has("orderCode") || !valid(c)) {
            return false;
        }
        int total = 0;
        boolean any = false;
        for (JsonObject p : cart) {
            if (covers(c, p)) {
                any = true;
                total += cents(p, "salePrice");
            }
        }
        return any && total >= c.get("useMoneyRestrict").getAsInt();
    }

    /** The coupon's deduction on a cart in cents: face value (立减) or 10 - face tenths of the covered total (折扣), capped. */
    private static int discount(JsonObject c, List<JsonObject> cart) {
        int total = 0;
        int all = 0;
        for (JsonObject p : cart) {
            all += cents(p, "salePrice");
            total += covers(c, p) ? cents(p, "salePrice") : 0;
        }
        float face = c.get("couponsFaceValue").getAsFloat();
        int off;
        if (c.get("couponsType").getAsInt() == 1) {
            off = Math.round(total * (10 - face) / 10);
            int cap = c.has("useReduceHighest") ? Integer.parseInt(c.get("useReduceHighest").getAsString()) : 0;
            off = cap > 0 ? Math.min(off, cap) : off;
        } else {
            off = Math.round(face);
        }
        return Math.min(off, all);
    }

    /** The usable coupon of the user deducting most from the cart, or null. */
    private JsonObject bestCoupon(Store.User user, List<JsonObject> cart) {
        synchronized (store) {
            JsonObject best = null;
            for (JsonObject c : userCoupons(user)) {
                if (usable(c, cart) && (best == null || discount(c, cart) > discount(best, cart))) {
                    best = c;
                }
            }
            return best == null ? null : best.deepCopy();
        }
    }

    /** A coupon as the app's CouponInfoBean. */
    private static JsonObject couponInfo(JsonObject c, List<JsonObject> cart) {
        JsonObject info = c.deepCopy();
        info.addProperty("meetTheConditions", true);
        info.add("canUserProductCodes", covered(c, cart));
        info.add("productCodes", covered(c, cart));
        return info;
    }

    // ---- product groups, related courses, free materials ----

    private void catalogue(StubServer server) {
        server.route("common", "/product/queryProductGroupList", req -> {
            Set<String> projects = strings(array(req, "projectCodes"));
            Set<String> products = strings(array(req, "productCodes"));
            return page(req, groups(p -> (projects.isEmpty() || projects.contains(text(p, "projectCode")))
                    && (products.isEmpty() || products.contains(text(p, "productCode")))));
        });

        server.route("common", "/product/queryChapterProductList", req -> {
            req.user();
            String code = req.required("chapterPracticeCode");
            JsonObject practice = store.find("chapterPractices", "practiceCode", code);
            String subject = practice != null ? text(practice, "subjectCode") : chapterSubject(store.list("chapters"), code, null);
            if (subject == null) {
                throw new ApiError("chapter_not_exist", "章节不存在");
            }
            return page(req, groups(p -> subject.equals(text(p, "subjectCode"))));
        });

        server.route("common", "/product/queryProductListByDirectory", req -> {
            req.user();
            String code = req.required("courseCode");
            JsonObject course = store.find("packageCourses", "courseCode", code);
            String packageCode = course != null ? text(course, "packageCode") : code;
            return page(req, groups(p -> p.getAsJsonArray("packageCodes").contains(new JsonPrimitive(packageCode))));
        });

        server.route("marketing-business", "/group/queryGroupActivityProjectCode", req -> {
            JsonArray list = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : store.list("groupActivities")) {
                String code = text(e.getAsJsonObject(), "projectCode");
                String name = projectName(code);
                if (seen.add(code) && name != null) {
                    JsonObject project = new JsonObject();
                    project.addProperty("projectCode", code);
                    project.addProperty("projectName", name);
                    list.add(project);
                }
            }
            return list;
        });

        // Joining happens in a WeChat mini program, outside: the seed says who joined.
        server.route("marketing-business", "/group/queryGroupList", req -> {
            boolean joinedOnly = req.integer("alreadyJoin", 0) == 1;
            return activities(joinedOnly ? req.user() : req.optUser(), req.str("projectCode"), req.integer("activityTypeEnum", 0), joinedOnly);
        });

        // The same activities under their older path: a page of the project's running ones.
        server.route("common", "/spellGroup/querySpellGroupList", req -> page(req, activities(req.optUser(), req.str("projectCode"), 0, false)));
    }

    /** The project's (any when null) running activities of a type (any when 0), or those user joined, with who joined. */
    private List<JsonObject> activities(Store.User user, String project, int type, boolean joinedOnly) {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("groupActivities")) {
            JsonObject a = e.getAsJsonObject();
            JsonArray joined = a.getAsJsonArray("joinedMobiles");
            boolean mine = user != null && joined.contains(new JsonPrimitive(user.mobile));
            boolean listed = joinedOnly ? mine
                    : (project == null || project.equals(text(a, "projectCode"))) && a.get("endDateTime").getAsLong() > now;
            if ((type == 0 || a.get("activityTypeEnum").getAsInt() == type) && listed) {
                a.remove("joinedMobiles");
                a.addProperty("joinPeopleNumber", joined.size());
                a.addProperty("userGroupOperationStatus", mine ? 1 : 0);
                list.add(a);
            }
        }
        return list;
    }

    /** A list parameter: the app sends a list as its JSON text. Null when absent. */
    private static JsonArray array(Request req, String name) {
        JsonElement v = req.params.get(name);
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonArray() ? v.getAsJsonArray() : JsonParser.parseString(v.getAsString()).getAsJsonArray();
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> set = new HashSet<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> set.add(x.getAsString()));
        } else if (e != null && !e.isJsonNull()) {
            set.add(e.getAsString());
        }
        return set;
    }

    private String projectName(String code) {
        for (JsonElement c : store.list("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("childCategoryList")) {
                if (text(p.getAsJsonObject(), "code").equals(code)) {
                    return text(p.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    /** The subject of chapter code in a chapter tree (a child takes its top chapter's subject). */
    private static String chapterSubject(JsonArray chapters, String code, String subject) {
        for (JsonElement e : chapters) {
            JsonObject c = e.getAsJsonObject();
            String s = c.has("subjectCode") ? text(c, "subjectCode") : subject;
            if (text(c, "chapterCode").equals(code)) {
                return s;
            }
            String found = c.has("childChapterList") ? chapterSubject(c.getAsJsonArray("childChapterList"), code, s) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The product groups on sale with a product that passes test, as the app's ProductGroupBean. */
    private List<JsonObject> groups(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : store.list("productGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("saleStartTime").getAsLong() > now || g.get("saleEndTime").getAsLong() < now) {
                continue;
            }
            JsonArray products = new JsonArray();
            boolean match = false;
            for (JsonElement code : g.getAsJsonArray("productCodes")) {
                JsonObject p = store.find("products", "productCode", code.getAsString());
                if (p != null && p.get("availableStatus").getAsBoolean()) {
                    products.add(p);
                    match |= test.test(p);
                }
            }
            if (match) {
                list.add(groupBean(g, products));
            }
        }
        return list;
    }

    private JsonObject groupBean(JsonObject g, JsonArray products) {
        JsonObject bean = g.deepCopy();
        bean.remove("productCodes");
        bean.remove("teacherCodes");
        JsonArray teachers = new JsonArray();
        for (JsonElement code : g.getAsJsonArray("teacherCodes")) {
            JsonObject t = store.find("teachers", "teacherCode", code.getAsString());
            if (t != null) {
                teachers.add(t);
            }
        }
        bean.add("teacherModel", teachers);
        bean.add("productList", products);
        // From the lowest sale price; with the best coupon anyone can receive for the group.
        int low = Integer.MAX_VALUE;
        JsonObject lowest = null;
        for (JsonElement p : products) {
            if (cents(p.getAsJsonObject(), "salePrice") < low) {
                low = cents(p.getAsJsonObject(), "salePrice");
                lowest = p.getAsJsonObject();
            }
        }
        int off = 0;
        if (lowest != null) {
            List<JsonObject> one = new ArrayList<>();
            one.add(lowest);
            for (JsonElement t : store.list("couponTemplates")) {
                JsonObject c = t.getAsJsonObject();
                if (text(c, "productGroupCode").equals(text(g, "productGroupCode"))) {
                    if (usable(c, one)) {
                        off = Math.max(off, discount(c, one));
                    }
                }
            }
        }
        bean.addProperty("salePrice", lowest == null ? 0 : low);
        bean.addProperty("discountSalePrice", lowest == null ? 0 : low - off);
        bean.addProperty("canUseConpons", off > 0 ? 1 : 0);
        int learners = 0;
        for (Store.User u : store.users()) {
            learners += store.holds(u, p -> g.getAsJsonArray("productCodes").contains(p.get("productCode"))) ? 1 : 0;
        }
        bean.addProperty("visitNum", learners);
        return bean;
    }

    // ---- exam rooms ----

    private void examRooms(StubServer server) {
        server.route("product-business", "/examRoom/queryProductGroupList", req -> {
            Set<String> codes = strings(room(req.required("examRoomId")).get("productGroupCodes"));
            List<JsonObject> list = groups(p -> true);
            list.removeIf(g -> !codes.contains(text(g, "productGroupCode")));
            return list;
        });

        server.route("product-business", "/examRoom/queryExamRoomDetail", req -> {
            JsonObject room = room(req.required("examRoomId"));
            Store.User user = req.optUser();
            room.remove("albums");
            room.remove("productGroupCodes");
            room.add("id", room.get("examRoomId"));
            room.addProperty("coverImageUrl", Store.fileUrl(text(room, "coverImageUrl")));
            room.addProperty("favoriteStatus", user != null && record(user, "examRoomFavorites", "examRoomId", text(room, "examRoomId")) != null ? 1 : 0);
            return room;
        });

        server.route("product-business", "/examRoom/queryExamRoomAlbumList", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : room(req.required("examRoomId")).getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject();
                JsonArray images = album.getAsJsonArray("imageUrls");
                album.addProperty("imageCount", images.size());
                album.add("imageUrl", images.size() > 0 ? new JsonPrimitive(Store.fileUrl(images.get(0).getAsString())) : JsonNull.INSTANCE);
                album.remove("imageUrls");
                list.add(album);
            }
            return list;
        });

        server.route("product-business", "/examRoom/queryExamRoomAlbumDetail", req -> {
            String albumId = req.required("albumId");
            for (JsonElement r : store.list("examRooms")) {
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("albums")) {
                    JsonObject album = e.getAsJsonObject();
                    if (text(album, "albumId").equals(albumId)) {
                        JsonArray images = new JsonArray();
                        for (JsonElement image : album.getAsJsonArray("imageUrls")) {
                            images.add(Store.fileUrl(image.getAsString()));
                        }
                        album.add("imageUrls", images);
                        album.addProperty("imageCount", images.size());
                        return album;
                    }
                }
            }
            throw new ApiError("album_not_exist", "相册不存在");
        });

        server.route("product-business", "/examRoom/updateFavoriteStatus", req -> {
            Store.User user = req.user();
            String id = text(room(req.required("examRoomId")), "examRoomId");
            int status = req.integer("favoriteStatus", -1);
            if (status != 0 && status != 1) {
                throw new ApiError("param_error", "参数格式错误：favoriteStatus");
            }
            synchronized (store) {
                List<JsonObject> list = store.records(user, "examRoomFavorites");
                list.removeIf(f -> text(f, "examRoomId").equals(id));
                if (status == 1) {
                    JsonObject f = new JsonObject();
                    f.addProperty("examRoomId", id);
                    f.addProperty("createTime", System.currentTimeMillis());
                    list.add(f);
                }
            }
            return null;
        });

        server.route("product-business", "/examRoom/feedback", req -> {
            Store.User user = req.user();
            JsonObject item = new JsonObject();
            item.addProperty("examRoomId", text(room(req.required("examRoomId")), "examRoomId"));
            item.addProperty("albumId", req.str("albumId"));
            item.addProperty("content", req.required("content"));
            item.add("imageUrls", req.params.has("imageUrls") ? array(req, "imageUrls") : new JsonArray());
            item.addProperty("createTime", System.currentTimeMillis());
            synchronized (store) {
                store.records(user, "examRoomFeedback").add(item);
            }
            return null;
        });
    }

    private JsonObject room(String examRoomId) {
        JsonObject room = store.find("examRooms", "examRoomId", examRoomId);
        if (room == null) {
            throw new ApiError("exam_room_not_exist", "考场不存在");
        }
        return room;
    }

    // ---- open courses and live reservations ----

    private void openCourses(StubServer server) {
        server.route("common", "/course/queryLiveCourseListNoPage", req -> {
            Store.User user = req.optUser();
            String project = req.str("projectCode");
            String subject = req.str("subjectCode");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("openCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("courseType").getAsInt() == 1 && (project == null || project.equals(text(c, "projectCode")))
                        && (subject == null || subject.equals(text(c, "subjectCode")))) {
                    list.add(openCourse(user, c));
                }
            }
            return list;
        });

        server.route("common", "/course/queryFreeCourseList", req -> {
            String project = req.str("projectCode");
            int type = req.integer("courseType", 2);
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement e : store.list("openCourses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("courseType").getAsInt() == type && (project == null || project.equals(text(c, "projectCode")))) {
                    courses.add(openCourse(req.optUser(), c));
                }
            }
            return page(req, courses);
        });

        // Recommended system courses: the product groups with a product of the project.
        server.route("common", "/operation/plate/queryProductGroupList", req -> {
            String project = req.str("projectCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : groups(p -> project == null || project.equals(text(p, "projectCode")))) {
                JsonObject course = new JsonObject();
                course.add("id", g.get("id"));
                course.add("collectionCode", g.get("productGroupCode"));
                course.add("collectionName", g.get("name"));
                course.add("description", g.get("description"));
                course.add("imageUrl", g.get("imageUrl"));
                course.add("originalPrice", g.get("salePrice"));
                course.add("featureLabels", g.get("markingLabels"));
                course.add("teacherModel", g.get("teacherModel"));
                course.add("purchaseNum", g.get("visitNum"));
                course.addProperty("stageType", 2);
                course.addProperty("packageKind", 1);
                JsonObject item = new JsonObject();
                item.add("systemProduct", course);
                item.addProperty("courseProductType", 1);
                item.addProperty("courseProductTypeDesc", "系统课");
                list.add(item);
            }
            return page(req, list);
        });

        server.route("common", "/home/queryHomeLiveCourseDetail", req -> {
            Store.User user = req.optUser();
            JsonObject c = store.find("openCourses", "courseCode", req.required("courseCode"));
            if (c == null) {
                throw new ApiError("course_not_exist", "课程不存在");
            }
            JsonArray dirs = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("directoryList")) {
                JsonObject lesson = lesson(user, e.getAsJsonObject());
                for (String drop : new String[]{"resourceList", "startTime", "level"}) {
                    lesson.remove(drop);
                }
                dirs.add(lesson);
            }
            c.add("directoryList", dirs);
            c.add("teacherModel", store.find("teachers", "teacherCode", text(c, "teacherCode")));
            c.remove("ccLive");
            return c;
        });

        // A lesson to come may be reserved: an open course's by anyone, a package's by an owner of a product holding it.
        server.route("common", "/course/liveCourseReservation", req -> {
            Store.User user = req.user();
            String code = req.required("directoryCode");
            JsonObject lesson = null;
            String packageCode = null;
            for (String kind : new String[]{"openCourses", "packageCourses"}) {
                for (JsonElement e : store.list(kind)) {
                    JsonArray dirs = e.getAsJsonObject().getAsJsonArray("directoryList");
                    for (JsonElement d : dirs == null ? new JsonArray() : dirs) {
                        if (text(d.getAsJsonObject(), "directoryCode").equals(code)) {
                            lesson = d.getAsJsonObject();
                            packageCode = e.getAsJsonObject().has("packageCode") ? text(e.getAsJsonObject(), "packageCode") : null;
                        }
                    }
                }
            }
            if (lesson == null || !lesson.has("startTime")) {
                throw new ApiError("lesson_not_exist", "直播课节不存在");
            }
            if (packageCode != null && !store.holdsPackage(user, packageCode)) {
                throw new ApiError("not_purchased", "购买课程后才能预约");
            }
            if (lesson.get("startTime").getAsLong() <= System.currentTimeMillis()) {
                throw new ApiError("live_started", "直播已开始，无需预约");
            }
            synchronized (store) {
                if (record(user, "liveReservations", "directoryCode", code) == null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("directoryCode", code);
                    r.addProperty("reserveTime", System.currentTimeMillis());
                    store.records(user, "liveReservations").add(r);
                }
            }
            return null;
        });
    }

    /** A lesson by the clock: 1 to come, 3 on, then 5 with a replay or 4; with user's reservation. */
    private JsonObject lesson(Store.User user, JsonObject dir) {
        JsonObject lesson = dir.deepCopy();
        long now = System.currentTimeMillis();
        long start = dir.get("startTime").getAsLong();
        long end = dir.get("endTime").getAsLong();
        int status = now < start ? 1 : now < end ? 3 : dir.has("resourceList") ? 5 : 4;
        lesson.addProperty("beginTime", start);
        lesson.addProperty("liveStatus", status);
        lesson.addProperty("liveStatusDesc", new String[]{"", "预约中", "即将直播", "直播中", "直播结束", "回放"}[status]);
        String code = text(dir, "directoryCode");
        lesson.addProperty("reserveStatus", user != null && record(user, "liveReservations", "directoryCode", code) != null ? 1 : 0);
        return lesson;
    }

    /** An open course as the app's OpenCourseBean; a live one shows its next lesson, else its last. */
    private JsonObject openCourse(Store.User user, JsonObject c) {
        JsonObject bean = c.deepCopy();
        bean.add("teacherModel", store.find("teachers", "teacherCode", text(c, "teacherCode")));
        bean.add("courseExtend", bean.remove("ccLive"));
        JsonArray dirs = (JsonArray) bean.remove("directoryList");
        bean.addProperty("lessonCount", dirs == null ? 0 : dirs.size());
        if (dirs == null || dirs.size() == 0 || c.get("courseType").getAsInt() != 1) {
            return bean;
        }
        JsonObject shown = null;
        for (JsonElement e : dirs) {
            shown = lesson(user, e.getAsJsonObject());
            if (shown.get("liveStatus").getAsInt() <= 3) {
                break;
            }
        }
        boolean finished = shown.get("liveStatus").getAsInt() > 3;
        bean.addProperty("isFinish", finished ? 1 : 0);
        bean.add("liveDirectoryCode", shown.get("directoryCode"));
        bean.add("liveStartTime", shown.get("startTime"));
        bean.add("liveEndTime", shown.get("endTime"));
        bean.add("liveStatus", shown.get("liveStatus"));
        bean.add("liveStatusDesc", shown.get("liveStatusDesc"));
        bean.add("reserveStatus", shown.get("reserveStatus"));
        int reserved = 0;
        synchronized (store) {
            for (Store.User u : store.users()) {
                reserved += record(u, "liveReservations", "directoryCode", text(shown, "directoryCode")) != null ? 1 : 0;
            }
        }
        bean.addProperty("reserveNum", reserved);
        return bean;
    }
}
