// Stand-in backend (tests and start command): its in-memory store, loaded from seed.json.
package server;

import com.fasterxml.jackson.databind.DeserializationFeature;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** All server state. Endpoints run one at a time (the server locks on the store). */
public class Store {
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<HomeModule> home_modules = new ArrayList<>();
    public List<Seckill> seckills = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<CartRow> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    /** Feedback sent from the customer-service tab (not seeded). */
    public List<Feedback> feedback = new ArrayList<>();
    /** Hot search words, in the order shown. */
    public List<String> hot_words = new ArrayList<>();
    /** Goods reviews. */
    public List<Comment> comments = new ArrayList<>();
    /** Likes (one row per user and liked thing). */
    public List<Like> likes = new ArrayList<>();
    /** Users' shipping addresses. */
    public List<Address> addresses = new ArrayList<>();
    /** Regions for the area picker: provinces (parent_id 0), their cities and districts. */
    public List<Area> areas = new ArrayList<>();
    /** Self-pickup points, each in a city of the region table. */
    public List<Pickup> pickups = new ArrayList<>();
    /** Users' coupons. */
    public List<Voucher> vouchers = new ArrayList<>();
    /** Bargains: started by one user, then cut once by each helper. */
    public List<Bargain> bargains = new ArrayList<>();
    /** The open groups (teams) of the group buys (not seeded). */
    public List<Team> teams = new ArrayList<>();
    /** Points-mall items, each redeemed for a coupon. */
    public List<Exchange> exchanges = new ArrayList<>();
    /** Red packets, each claimed once per user for a coupon. */
    public List<Packet> packets = new ArrayList<>();
    /** The ledger: the users' money (type 1) and points (type 2) rows. */
    public List<Payment> payments = new ArrayList<>();
    /** Background images by type: 1 group buys, 4 bargains, 7/8 share money. */
    public Map<String, String> backgrounds = new HashMap<>();
    /** What makes a user a promoter: a fee, or spending. */
    public Promoter promoter = new Promoter();
    /** Banks that cards are added to, each known by its card numbers' first digits. */
    public List<Bank> banks = new ArrayList<>();
    /** The users' bank cards. */
    public List<BankCard> bank_cards = new ArrayList<>();
    /** Withdrawals made (not seeded). */
    public List<Withdrawal> withdrawals = new ArrayList<>();
    /** The least a withdrawal may be. */
    public BigDecimal minimum_money = BigDecimal.ZERO;
    /** Commission rates of team orders: on the orders of the users one referred, and of the users they referred. */
    public BigDecimal second_rate = BigDecimal.ZERO, third_rate = BigDecimal.ZERO;
    /** The picture that goes with a shared download link. */
    public String share_pic = "";
    /** Messages to a user (notices; one with a goods_id opens that goods). */
    public List<Message> messages = new ArrayList<>();
    /** How a community reward is shared out (shown before paying). */
    public List<RewardShare> reward_shares = new ArrayList<>();
    /** Rewards asked for (not seeded); the pay stand-ins never pay them. */
    public List<Reward> rewards = new ArrayList<>();
    /** Session token → user key_id (filled by logins, not by the seed). */
    final Map<String, Integer> sessions = new HashMap<>();
    /** SMS codes sent: mobile → the last code (not seeded). */
    final Map<String, String> sms_codes = new HashMap<>();
    /** Image check codes drawn: visitor session → code (not seeded). */
    final Map<String, String> check_codes = new HashMap<>();
    /** Uploaded files by their path "uploads/file/N" (not seeded). */
    final Map<String, StubServer.Raw> uploads = new HashMap<>();

    public static Store load(File seed) throws IOException {
        Store s = StubServer.JSON.copy().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(seed, Store.class);
        // seeded flash sales end some hours after the start, so they never go stale
        for (Seckill k : s.seckills) {
            if (k.end_time == 0) k.end_time = now() + k.ends_in_hours * 3600L;
        }
        return s;
    }

    /** A unix time in the shop's zone, e.g. "2024-06-12" for "yyyy-MM-dd". */
    public static String time(long unix, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(unix * 1000));
    }

    /** Unix seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** "59.00" */
    public static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    public User user(int id) {
        for (User u : users) if (u.key_id == id) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** A new user with the next free key_id. */
    public User addUser(String mobile) {
        User u = new User();
        for (User o : users) u.key_id = Math.max(u.key_id, o.key_id);
        u.key_id++;
        u.mobile = mobile;
        u.nickname = mobile;
        u.reg_time = now();
        users.add(u);
        return u;
    }

    /** type "1" = WeChat, "2" = QQ. */
    public User userByOpenid(String type, String openid) {
        for (User u : users) {
            if (openid.equals("1".equals(type) ? u.wechat_open_id : "2".equals(type) ? u.qq_open_id : null)) return u;
        }
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) if (g.key_id == id) return g;
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) if (c.key_id == id) return c;
        return null;
    }

    /** The direct sub-categories of parent (0 = the top level), in seed order. */
    public List<Category> children(int parent) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) if (c.parent_id == parent && c.key_id != parent) list.add(c);
        return list;
    }

    public CartRow cartRow(User u, int id) {
        for (CartRow r : cart) if (r.key_id == id && r.user_id == u.key_id) return r;
        return null;
    }

    public List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.user_id == u.key_id) list.add(o);
        return list;
    }

    public Order order(User u, int id) {
        for (Order o : orders) if (o.key_id == id && o.user_id == u.key_id) return o;
        return null;
    }

    public Address address(User u, int id) {
        for (Address a : addresses) if (a.key_id == id && a.user_id == u.key_id) return a;
        return null;
    }

    /** The user's addresses, newest first. */
    public List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.user_id == u.key_id) list.add(0, a);
        return list;
    }

    /** Makes a the user's one default address; with a null, keeps the default or gives it to the newest address. */
    public void setDefault(User u, Address a) {
        List<Address> list = addressesOf(u);
        for (Address o : list) if (a == null && o.is_default) a = o;
        for (Address o : list) o.is_default = o == (a == null ? list.get(0) : a);
    }

    public Area area(int id) {
        for (Area a : areas) if (a.key_id == id) return a;
        return null;
    }

    /** "广东省广州市天河区": the names from the top level down to the region. */
    public String region(int id) {
        Area a = area(id);
        return a == null ? "" : region(a.parent_id) + a.name;
    }

    public Pickup pickup(int id) {
        for (Pickup p : pickups) if (p.key_id == id) return p;
        return null;
    }

    public Voucher voucher(User u, int id) {
        for (Voucher v : vouchers) if (v.key_id == id && v.user_id == u.key_id && !v.deleted) return v;
        return null;
    }

    /** A new coupon of the user on the terms of a points-mall item or a red packet. */
    public Voucher issue(User u, Voucher terms) {
        Voucher v = new Voucher();
        for (Voucher o : vouchers) v.key_id = Math.max(v.key_id, o.key_id);
        v.key_id++;
        v.user_id = u.key_id;
        v.voucher_name = terms.voucher_name;
        v.money = terms.money;
        v.use_condition = terms.use_condition;
        v.use_start_time = terms.use_start_time;
        v.use_end_time = terms.use_end_time;
        vouchers.add(v);
        return v;
    }

    /** The user's coupons redeemed from the points mall (the exchange records), deleted ones included. */
    public List<Voucher> exchangesOf(User u) {
        List<Voucher> list = new ArrayList<>();
        for (Voucher v : vouchers) if (v.user_id == u.key_id && v.exchange_id > 0) list.add(v);
        return list;
    }

    public Exchange exchange(int id) {
        for (Exchange e : exchanges) if (e.key_id == id) return e;
        return null;
    }

    public Bargain bargain(int id) {
        for (Bargain b : bargains) if (b.key_id == id) return b;
        return null;
    }

    public Group group(int id) {
        for (Group g : groups) if (g.key_id == id) return g;
        return null;
    }

    public Team team(int id) {
        for (Team t : teams) if (t.key_id == id) return t;
        return null;
    }

    /** Adds a ledger row of the user: type 1 money, 2 points; amount signed (+ in, - out). */
    public void pay(User u, int type, BigDecimal amount, String title) {
        Payment p = new Payment();
        p.user_id = u.key_id;
        p.type = type;
        p.amount = amount;
        p.title = title;
        p.time = now();
        payments.add(p);
    }

    /** The user's bank cards, newest first. */
    public List<BankCard> cardsOf(User u) {
        List<BankCard> list = new ArrayList<>();
        for (BankCard c : bank_cards) if (c.user_id == u.key_id) list.add(0, c);
        return list;
    }

    /** The users whom u referred (level 2), or whom those referred (level 3). */
    public List<User> team(User u, int level) {
        List<User> list = new ArrayList<>();
        for (User o : users) {
            User leader = user(o.first_leader);
            if (level == 2 ? o.first_leader == u.key_id : leader != null && leader.first_leader == u.key_id) list.add(o);
        }
        return list;
    }

    public Article article(int type) {
        for (Article a : articles) if (a.type == type) return a;
        return null;
    }

    /** The user's like of kid (type 1 goods, 2 category, 3 exchange item), or null. */
    public Like like(User u, int type, int kid) {
        for (Like l : likes) if (u != null && l.user_id == u.key_id && l.type == type && l.kid == kid) return l;
        return null;
    }

    public int likeCount(int type, int kid) {
        int n = 0;
        for (Like l : likes) if (l.type == type && l.kid == kid) n++;
        return n;
    }

    /** Whether the goods sits in category cat or in one of its sub-categories. */
    public boolean inCategory(Goods g, int cat) {
        for (Category c = category(g.cat_id); c != null; c = c.parent_id == c.key_id ? null : category(c.parent_id)) {
            if (c.key_id == cat) return true;
        }
        return g.cat_id == cat;
    }

    public static class User {
        public int key_id;
        public String mobile = "", password = "", pay_password = "";
        public String nickname = "", head_pic = "", sex = "0", wechat_open_id, qq_open_id;
        public String real_name = "", identity_num = "";
        public int pay_points;
        public BigDecimal user_money = BigDecimal.ZERO;
        public long reg_time;
        /** Who referred the user (0 = nobody). */
        public int first_leader;
        /** Favourite goods ids. */
        public List<Integer> collect = new ArrayList<>();
        /** Goods id → when it was favourited (unix s; absent for seeded favourites). */
        public Map<Integer, Long> collect_time = new HashMap<>();
        /** Goods viewed, oldest first; one row per goods, moved to the end on each view. */
        public List<Footprint> footprints = new ArrayList<>();
        /** The days signed in on, "yyyy-MM-dd". */
        public List<String> sign_days = new ArrayList<>();
        /** Messages up to this time (unix s) were listed to the user, so they are read. */
        public long messages_read;

        /** The app's UserInfoEntity (key_id as a number, pay_points and user_money as strings). */
        public Map<String, Object> info(String token) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key_id", key_id);
            m.put("token", token == null ? "" : token);
            m.put("username", mobile);
            m.put("mobile", mobile);
            m.put("nickname", nickname);
            m.put("sex", sex);
            m.put("head_pic", head_pic);
            m.put("pay_points", String.valueOf(pay_points));
            m.put("user_money", money(user_money));
            m.put("collect_num", collect.size());
            m.put("is_paypass", flag(!pay_password.isEmpty()));
            m.put("status", "1");
            m.put("reg_time", reg_time);
            return m;
        }
    }

    public static class Category {
        public int key_id, parent_id;
        public String name = "", image = "";
    }

    public static class Goods {
        public int key_id, cat_id, sales_sum, store_count;
        public String goods_name = "", original_img = "", nationality = "", national_flag = "";
        public BigDecimal shop_price = BigDecimal.ZERO, market_price = BigDecimal.ZERO;
        public boolean is_new, is_hot, is_free_shipping;
        /** Details pictures (the list image when none) and the HTML description. */
        public List<String> images = new ArrayList<>();
        public String goods_content = "";
        /** Spec groups (item key_ids unique in the store) and the price and stock of each combination. */
        public List<Spec> specs = new ArrayList<>();
        public List<SpecPrice> spec_prices = new ArrayList<>();

        /** key = the chosen item ids ascending, joined by "_" (the app's spec_key). */
        public SpecPrice specPrice(String key) {
            for (SpecPrice p : spec_prices) if (p.key.equals(key)) return p;
            return null;
        }

        /** The price of a spec combination; the goods' own price and stock when it has no specs. */
        public BigDecimal price(String key) {
            SpecPrice p = specPrice(key);
            return p == null ? shop_price : p.price;
        }

        public int stock(String key) {
            SpecPrice p = specPrice(key);
            return p == null ? store_count : p.store_count;
        }

        /** Half price (list type 3): market price at least twice the shop price. */
        public boolean isHalfPrice() {
            return market_price.compareTo(shop_price.multiply(new BigDecimal(2))) >= 0;
        }

        /** A list item (GoodInfoEntity / HalfPriceEntity fields; ids and flags as strings). */
        public Map<String, Object> item() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key_id", String.valueOf(key_id));
            m.put("goods_id", String.valueOf(key_id));
            m.put("goods_name", goods_name);
            m.put("shop_price", money(shop_price));
            m.put("market_price", money(market_price));
            m.put("original_img", original_img);
            m.put("sales_sum", sales_sum);
            m.put("store_count", String.valueOf(store_count));
            m.put("is_new", flag(is_new));
            m.put("is_hot", flag(is_hot));
            m.put("is_free_shipping", is_free_shipping ? "1" : "2");
            m.put("nationality", nationality);
            m.put("national_flag", national_flag);
            return m;
        }
    }

    /** A spec group, e.g. 颜色: 红色, 蓝色. */
    public static class Spec {
        public String name = "";
        public List<SpecItem> items = new ArrayList<>();
    }

    public static class SpecItem {
        public int key_id;
        public String item = "";
    }

    /** One spec combination: key "5_8", key_name "颜色:红色 尺码:L", its own price and stock. */
    public static class SpecPrice {
        public String key = "", key_name = "";
        public BigDecimal price = BigDecimal.ZERO;
        public int store_count;
    }

    /** A goods review: stars 1..5 (4-5 good, 3 medium, 1-2 bad), photos as a comma list of paths. */
    public static class Comment {
        public int key_id, user_id, goods_id, goods_rank = 5;
        public String content = "", img = "", spec_key_name = "";
        public long add_time;
    }

    public static class Like {
        public int user_id, type, kid;
    }

    public static class Footprint {
        public int key_id, goods_id;
        public long add_time;
    }

    /** Home banner ad: an image that opens a goods. */
    public static class Ad {
        public int key_id, goods_id;
        public String ad_code = "";
    }

    /** Home entry icon; module_name "16".."22" = seckill, bargain, group, share, new, sign-in, points. */
    public static class HomeModule {
        public String module_name = "", name = "", img = "";
    }

    /** Flash sale over a goods: price, stock left, end (unix s; seeded as hours from the start). */
    public static class Seckill {
        public int key_id, goods_id, goods_num, ends_in_hours;
        public BigDecimal price = BigDecimal.ZERO;
        public long end_time;
    }

    /** Group buy over a goods: the group price and the group size. */
    public static class Group {
        public int key_id, goods_id, user_num = 2;
        public BigDecimal price = BigDecimal.ZERO;
    }

    /** One cart row of a user; the price is the current one of the goods' spec. */
    public static class CartRow {
        public int key_id, user_id, goods_id, goods_num;
        public String spec_key = "", spec_key_name = "";
    }

    /**
     * An order. type is the app's order state: 1 unpaid, 2 awaiting shipment, 3 shipped,
     * 4 completed (to review while an item is not commented), 5 closed, 6 awaiting pickup,
     * 7 to push, 8 return, 9 refund.
     */
    public static class Order {
        public int key_id, user_id, type;
        public String order_sn = "";
        public long add_time;
        public BigDecimal shipping_price = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        public boolean is_urge;
        public List<OrderGoods> items = new ArrayList<>();
        /** Where it goes: a copy of the chosen address (region = its region text), or a pickup point instead. */
        public String consignee = "", mobile = "", identity_num = "", region = "", address = "";
        public int pickup_id;
        /** The coupon taken off (its money is the discount), the buyer's note, pay_type 1 online / 2 on delivery. */
        public int voucher_id, pay_type;
        public String user_note = "";
        /** Its shipment once shipped: the courier's code (e.g. YTO) and name, the waybill number and its trace, oldest first. */
        public String shipping_code = "", shipping_name = "", invoice_no = "";
        public List<Trace> traces = new ArrayList<>();

        /** Sum of price x quantity of the items. */
        public BigDecimal goodsTotal() {
            BigDecimal t = BigDecimal.ZERO;
            for (OrderGoods i : items) t = t.add(i.goods_price.multiply(new BigDecimal(i.goods_num)));
            return t;
        }

        /** What is paid: goods + shipping - discount. */
        public BigDecimal amount() {
            return goodsTotal().add(shipping_price).subtract(discount);
        }

        /** Completed with an item not reviewed yet (the "待评价" tab). */
        public boolean toReview() {
            if (type != 4) return false;
            for (OrderGoods i : items) if (!i.is_comment) return true;
            return false;
        }
    }

    /** An order row: the goods, quantity and the price paid (name and image come from the goods). */
    public static class OrderGoods {
        public int key_id, goods_id, goods_num;
        public BigDecimal goods_price = BigDecimal.ZERO;
        public String spec_key_name = "";
        public boolean is_comment;
        /** An after-sales request on it: return_type 8 return / 9 refund (0 none), return_status 1 open / 3 closed, the reason given. */
        public int return_type, return_status;
        public String reason = "";
    }

    /** One step of a shipment's trace: when, and where or what. */
    public static class Trace {
        public String time = "", station = "";
    }

    /** Article by type: 2 about us (content, shop_intro, service_call), 4 hotline, 5 sign-in rules, 6/7 agreements (HTML). */
    public static class Article {
        public int type;
        public String title = "", content = "", shop_intro = "", service_call = "";
    }

    /** A community (喵圈) post. */
    public static class Post {
        public int key_id, user_id, like_num;
        public String content = "", img = "";
        public long add_time;
    }

    public static class Feedback {
        public int user_id;
        public String content = "";
        public long add_time;
    }

    /** A shipping address; city is the key_id of its region (a district) in the area table. */
    public static class Address {
        public int key_id, user_id, city;
        public String consignee = "", mobile = "", identity_num = "", address = "";
        public boolean is_default;
    }

    public static class Area {
        public int key_id, parent_id;
        public String name = "";
    }

    public static class Pickup {
        public int key_id, city_id;
        public String pickup_name = "", pickup_address = "";
    }

    /** A user's coupon: money off an order whose goods reach use_condition, usable between the two times (unix s). */
    public static class Voucher {
        public int key_id, user_id;
        public String voucher_name = "";
        public BigDecimal money = BigDecimal.ZERO, use_condition = BigDecimal.ZERO;
        public long use_start_time, use_end_time;
        public boolean used, deleted;
        /** The points-mall item it was redeemed from, or the red packet it came from (0 = neither). */
        public int exchange_id, packet_id;

        /** "1" usable, "2" used, "3" expired. */
        public String status() {
            return used ? "2" : use_end_time < now() ? "3" : "1";
        }
    }

    /** A bargain on a goods: from price down by cut at each cut (the starter's first, then one per helper), not below floor. */
    public static class Bargain {
        public int key_id, goods_id;
        public BigDecimal price = BigDecimal.ZERO, floor = BigDecimal.ZERO, cut = BigDecimal.ZERO;
        /** Who cut it, the starter first (empty = not started). */
        public List<Integer> cutters = new ArrayList<>();

        public BigDecimal current() {
            return price.subtract(cut.multiply(new BigDecimal(cutters.size()))).max(floor);
        }
    }

    /** An open group of a group buy: its members (the leader first) and when each joined; it runs for a day. */
    public static class Team {
        public int key_id, group_id;
        public long end_time;
        public List<Integer> users = new ArrayList<>();
        public List<Long> times = new ArrayList<>();
    }

    /** A points-mall item: the terms of its coupon, shown with a goods, for exchange points each, createnum in all. */
    public static class Exchange extends Voucher {
        public int goods_id, exchange, createnum;
        public String content = "";
    }

    /** A red packet of a type: the terms of its coupon and its two pictures (the packet, the open button). */
    public static class Packet extends Voucher {
        public int type;
        public String content = "", one_img = "", two_img = "";
    }

    /** A ledger row: type 1 money, 2 points; amount signed (+ in, - out). */
    public static class Payment {
        public int user_id, type;
        public BigDecimal amount = BigDecimal.ZERO;
        public String title = "", order_sn = "";
        public long time;
    }

    /** A bank: bin = the first digits of its card numbers. */
    public static class Bank {
        public String bin = "", bank_name = "", bank_logo = "";
    }

    public static class BankCard {
        public int key_id, user_id;
        public String real_name = "", bank_num = "", bank_name = "", bank_logo = "";
    }

    /** Money taken out to an account (a bank card, WeChat or Alipay). */
    public static class Withdrawal {
        public int user_id;
        public BigDecimal money = BigDecimal.ZERO;
        public String account_bank = "";
        public long time;
    }

    public static class Promoter {
        public BigDecimal pay_money = BigDecimal.ZERO, consume_money = BigDecimal.ZERO;
    }

    /** A message to user_id; goods_id 0 = none. */
    public static class Message {
        public int key_id, user_id, goods_id;
        public String title = "", content = "", img = "";
        public long add_time;
    }

    /** Who gets which percent of a reward, e.g. 帖子作者 80. */
    public static class RewardShare {
        public String title = "";
        public int brokerage;
    }

    /** A reward of money to the author of a post, asked with pay type 1 UnionPay, 2 WeChat, 3 Alipay. */
    public static class Reward {
        public int key_id, user_id, post_id, type;
        public BigDecimal money = BigDecimal.ZERO;
        public long add_time;
    }
}
