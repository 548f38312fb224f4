// Stand-in for the app's API server (not available): the in-memory data model, loaded from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The seed file's shape; Gson fills it, field names are the JSON keys. */
class Model {
    String version;                    // the server's current app version
    String update_url;                 // where a newer app can be downloaded
    String separate_fee;               // price of unlocking one member's contact
    int success_base;                  // pairs matched before this server's records began
    Map<String, String> regions;       // region code -> name (same codes as the app's region1.json)
    List<String> marriages, educations, wages, zodiacs;   // display names of the ids 1..n
    JsonArray tags, banners, notices, cases, links, franchisees;
    JsonObject contacts;
    List<Plan> plans;
    List<Activity> activities;
    List<User> users;

    static class Plan {
        String name;          // tab title, e.g. "普通会员"
        int grade_id;
        String open_time;     // months
        String amount;
    }

    static class Activity {
        int id;
        String title, pic, fee;
        int count;            // sign-ups before this server's records began
        int status;           // 1 = sign-up open, 2 = upcoming, 3 = past
    }

    static class LogEntry {
        String remarks;
        long addtime;         // seconds
        int type_id;          // 0 = money out, 1 = money in
        String amount;

        LogEntry(String remarks, long addtime, int type_id, String amount) {
            this.remarks = remarks; this.addtime = addtime; this.type_id = type_id; this.amount = amount;
        }
    }

    static class User {
        int id;
        String phone, password, nickname = "", pic = "";
        int sex, age, height;                     // sex 0 = man, 1 = woman
        String nation = "", birthday = "", occupation = "", address = "";
        String autograph = "", standard = "", family = "", qq = "", wechat = "", email = "";
        int marriage, education_id, wages, zodiac_id, is_house, is_vehicle;
        int province_id, city_id, area_id;
        double lat, lng;
        List<Integer> tags = new ArrayList<>();
        List<String> pics = new ArrayList<>();
        int vip_grade, vip_days;                  // vip_days: seed only, days of VIP left at load
        long vip_due, vip_open;                   // seconds
        int is_perfect_data, is_must_card;
        String card_pics = "";
        String invite_code = "";
        int inviter_id;
        BigDecimal balance = BigDecimal.ZERO;
        int points;
        String last_sign = "";                    // yyyy-MM-dd of the last sign-in
        int is_show_phone = 1, is_show_wechat = 1;
        long addtime;                             // registration time, milliseconds
        List<LogEntry> account_log = new ArrayList<>();
        Set<Integer> follows = new LinkedHashSet<>();
        Set<Integer> unlocked = new LinkedHashSet<>();     // members whose contact this user bought
        Set<Integer> joined = new LinkedHashSet<>();       // activities this user paid for
    }

    static class Order {
        String sn, kind, payment_type;            // kind: recharge | activity | purchase
        int uid, target, type_id, months;         // target: grade, activity id or member id
        BigDecimal amount;
        boolean paid;
    }
}
