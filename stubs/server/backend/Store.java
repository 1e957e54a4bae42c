// Stand-in for the app's backend: the in-memory store (users, tokens, SMS codes, companies, orders,
// avatars) and the remote methods the app calls, answering {"success","errorCode","msg","data"}.
package backend;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Json.obj;

final class Store {
    /** Users without a company of their own belong to this demo company. */
    static final String DEMO = "8888";

    static final class User {
        String id, phone, pwd, realName, companyId, token, email, gender, idcard,
                birthday, provinceId, cityId, createTime;
        Set<String> roles = new LinkedHashSet<String>();
        LocalDate paidUntil;
        String avatar;
    }

    static final class Company {
        String id, name, legal, tel, address, provinceId, cityId, pid, adminId, createTime;
        int type;
        /** On a branch (type 3): its own contact and the head company's contact for it. */
        String branchContact, headContact;
    }

    private final Map<String, String[]> areas = new LinkedHashMap<String, String[]>(); // id -> id,name,pid,level
    private final Map<String, String[]> products = new LinkedHashMap<String, String[]>(); // id,name,months,price,discount,totalFee
    private final List<String[]> folders = new ArrayList<String[]>(); // id,parent,name
    private String[] version; // name,code,downloadUrl,size,description
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Company> companies = new LinkedHashMap<String, Company>();
    private final Map<String, String> tokens = new HashMap<String, String>(); // token -> userId
    private final Map<String, String> codes = new HashMap<String, String>(); // kind:phone -> code
    private final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    /** Reads a data file: one record a line, fields split by '|', '#' starts a comment line. */
    synchronized void load(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "province": areas.put(f[1], new String[]{f[1], f[2], "0", "1"}); break;
                case "city": areas.put(f[1], new String[]{f[1], f[3], f[2], "2"}); break;
                case "product": products.put(f[1], f); break;
                case "folder": folders.add(new String[]{f[1], f[2], f[3]}); break;
                case "version": version = f; f[5] = f[5].replace("\\n", "\n"); break;
                case "company":
                    Company c = new Company();
                    c.id = f[1]; c.type = Integer.parseInt(f[2]); c.name = f[3]; c.legal = f[4]; c.tel = f[5];
                    c.address = f[6]; c.provinceId = f[7]; c.cityId = f[8]; c.pid = none(f[9]);
                    c.createTime = now();
                    companies.put(c.id, c);
                    break;
                case "user": addUser(f[1], f[2], f[3], f[4], f[5], f[6]); break;
                default: throw new IOException("unknown record: " + line);
            }
        }
    }

    /** Adds a user with a plain password; companyId, roles ("1", "2,3"...) and paidUntil (yyyy-MM-dd) may be "-". */
    synchronized String addUser(String phone, String password, String realName, String companyId,
                                String roles, String paidUntil) {
        User u = newUser(phone, md5(password), realName, none(companyId));
        if (none(roles) != null) {
            for (String r : roles.split(",")) u.roles.add(r.trim());
        }
        if (none(paidUntil) != null) u.paidUntil = LocalDate.parse(paidUntil);
        Company c = u.companyId == null ? null : companies.get(u.companyId);
        if (c != null && u.roles.contains("1")) {
            c.adminId = u.id;
            if (c.branchContact == null) c.branchContact = u.id;
            Company head = c.pid == null ? null : companies.get(c.pid);
            if (c.headContact == null && head != null) c.headContact = head.adminId;
        }
        return u.id;
    }

    synchronized String apkPath() {
        return URI.create(version[3]).getPath();
    }

    synchronized byte[] apk() {
        return new byte[Integer.parseInt(version[4])];
    }

    // ---------------------------------------------------------------- /m/nt/commonRemoter (no token)

    synchronized Object common(Map<String, String> p) {
        String m = String.valueOf(p.get("method"));
        String phone = p.containsKey("phoneNo") ? p.get("phoneNo") : p.get("userName");
        User u = byPhone(phone);
        switch (m) {
            case "getApkInfo":
                return ok(obj("versionName", version[1], "versionCode", Integer.parseInt(version[2]),
                        "description", version[5], "downloadUrl", version[3]));
            case "login":
                if (u == null || !u.pwd.equalsIgnoreCase(String.valueOf(p.get("password")))) {
                    return fail(2001, "用户名或密码错误");
                }
                return withToken(login(u));
            case "sendSmsCodeForRegist":
                return u != null ? fail(2002, "该手机号已注册") : sms("regist", phone);
            case "register":
                if (empty(phone) || empty(p.get("password"))) return fail(2000, "请填写手机号和密码");
                if (u != null) return fail(2002, "该手机号已注册");
                if (!code("regist", phone, p.get("smsCode"))) return fail(2003, "验证码错误");
                return ok(user(login(newUser(phone, p.get("password").toLowerCase(), p.get("realName"), null)), true));
            case "sendSmsCodeForForgetPassword":
                return u == null ? fail(2004, "该手机号未注册") : sms("forget", phone);
            case "forgetPassword":
                if (u == null) return fail(2004, "该手机号未注册");
                if (empty(p.get("newPassword"))) return fail(2000, "请填写新密码");
                if (!code("forget", phone, p.get("smsCode"))) return fail(2003, "验证码错误");
                u.pwd = p.get("newPassword").toLowerCase();
                return ok(null);
            default:
                return fail(404, "未知方法: " + m);
        }
    }

    // ---------------------------------------------------------------- /m/t/<remoter>Remoter (token)

    synchronized Object call(String remoter, Map<String, String> p) {
        String t = p.get("token");
        if (empty(t)) return fail(1001, "请先登录");
        User u = tokens.containsKey(t) ? users.get(tokens.get(t)) : null;
        if (u == null) return fail(1002, "登录信息无效，请重新登录");
        if (!t.equals(u.token)) return fail(1003, "您的账号已在其他设备登录");
        Company my = companies.get(cid(u));
        boolean admin = u.roles.contains("1") && u.companyId != null;
        String m = remoter + "." + p.get("method");
        String phone = p.get("phoneNo");
        User sub = users.get(String.valueOf(p.get("subUserId")));
        boolean mine = sub != null && sub != u && cid(u).equals(cid(sub));
        switch (m) {
            case "user.validateToken":
                return withToken(u);
            case "user.changePwd":
                if (!u.pwd.equalsIgnoreCase(String.valueOf(p.get("currentPwd")))) return fail(2005, "原密码错误");
                if (empty(p.get("pwd"))) return fail(2000, "请填写新密码");
                u.pwd = p.get("pwd").toLowerCase();
                return ok(null);
            case "user.editUser":
                if (p.containsKey("email")) u.email = p.get("email");
                if (p.containsKey("provinceId")) u.provinceId = p.get("provinceId");
                if (p.containsKey("cityId")) u.cityId = p.get("cityId");
                if (p.containsKey("realName")) u.realName = p.get("realName");
                if (p.containsKey("idcard")) u.idcard = p.get("idcard");
                if (p.containsKey("birthday")) u.birthday = p.get("birthday");
                if (p.containsKey("gender")) u.gender = p.get("gender");
                return ok(user(u, true));
            case "user.listSubuser": {
                List<Object> l = new ArrayList<Object>();
                for (User o : users.values()) {
                    if (o != u && u.companyId != null && u.companyId.equals(o.companyId)) l.add(user(o, false));
                }
                return ok(l);
            }
            case "user.listCertificateManager": {
                List<Object> l = new ArrayList<Object>();
                for (User o : users.values()) {
                    if (cid(u).equals(cid(o)) && (o.roles.contains("1") || o.roles.contains("2"))) l.add(user(o, false));
                }
                return ok(l);
            }
            case "user.sendSmsCodeForAddSubuser":
            case "company.sendSmsCodeForAddSubCompany":
                if (!admin) return fail(2006, "您的权限不足");
                return byPhone(phone) != null ? fail(2002, "该手机号已注册") : sms(m, phone);
            case "user.addSubuser":
                if (!admin) return fail(2006, "您的权限不足");
                if (empty(phone) || empty(p.get("password"))) return fail(2000, "请填写手机号和密码");
                if (byPhone(phone) != null) return fail(2002, "该手机号已注册");
                if (!code("user.sendSmsCodeForAddSubuser", phone, p.get("smsCode"))) return fail(2003, "验证码错误");
                User added = newUser(phone, p.get("password").toLowerCase(), p.get("realName"), u.companyId);
                if ("true".equals(p.get("istoubiao"))) added.roles.add("3");
                if ("true".equals(p.get("iszhensghu"))) added.roles.add("2");
                return ok(user(added, false));
            case "user.updateRole": {
                String r = String.valueOf(p.get("roleId"));
                if (!admin || !mine) return fail(2006, "您的权限不足");
                if (!r.equals("2") && !r.equals("3")) return fail(2000, "角色错误");
                if ("true".equals(p.get("checked"))) sub.roles.add(r); else sub.roles.remove(r);
                return ok(user(sub, false));
            }
            case "user.deleteSubuser":
                if (!admin || !mine) return fail(2006, "您的权限不足");
                users.remove(sub.id);
                return ok(null);
            case "area.getProvinces":
            case "area.getCities": {
                List<Object> l = new ArrayList<Object>();
                String pid = m.endsWith("Provinces") ? "0" : String.valueOf(p.get("provinceId"));
                for (String[] a : areas.values()) {
                    if (a[2].equals(pid)) l.add(area(a[0]));
                }
                return ok(l);
            }
            case "company.createCompany": {
                if (u.companyId != null) return fail(2007, "您已有公司");
                if (empty(p.get("companyName"))) return fail(2000, "请填写公司名称");
                Company c = newCompany(p, 2, null);
                c.adminId = u.id;
                u.companyId = c.id;
                u.roles.add("1");
                Map<String, Object> r = ok(user(u, true));
                r.put("companyId", c.id);
                return r;
            }
            case "company.addSubCompany": {
                phone = p.get("userName");
                if (!admin || my.type == 3) return fail(2006, "您的权限不足");
                if (empty(p.get("companyName")) || empty(phone) || empty(p.get("password"))) return fail(2000, "请填写完整信息");
                if (byPhone(phone) != null) return fail(2002, "该手机号已注册");
                if (!code("company.sendSmsCodeForAddSubCompany", phone, p.get("smsCode"))) return fail(2003, "验证码错误");
                Company c = newCompany(p, 3, my.id);
                User a = newUser(phone, p.get("password").toLowerCase(), p.get("legalRepresentative"), c.id);
                a.roles.add("1");
                c.adminId = a.id;
                c.branchContact = a.id;
                c.headContact = u.id;
                return ok(company(c));
            }
            case "company.listRefCompany": {
                List<Object> l = new ArrayList<Object>();
                for (Company c : companies.values()) {
                    boolean ref = my.type == 3 ? c.id.equals(my.pid) : my.id.equals(c.pid);
                    if (!ref) continue;
                    Company branch = c.type == 3 ? c : my;
                    Map<String, Object> e = company(c);
                    e.put("myContact", contact(branch.branchContact));
                    e.put("otherContact", contact(branch.headContact));
                    e.put("refCompany", company(my));
                    e.put("certificateShared", false);
                    e.put("certificateFolder", folder(folders.get(0), c.id, false));
                    e.put("province", orBlank(area(c.provinceId)));
                    e.put("city", orBlank(area(c.cityId)));
                    l.add(e);
                }
                return ok(l);
            }
            case "company.changeContact": {
                Company ref = companies.get(String.valueOf(p.get("refCompanyId")));
                User contact = users.get(String.valueOf(p.get("contactId")));
                if (!admin || ref == null || contact == null || !cid(u).equals(cid(contact))) return fail(2006, "您的权限不足");
                if (my.type == 3 && ref.id.equals(my.pid)) {
                    my.branchContact = contact.id;
                } else if (my.id.equals(ref.pid)) {
                    ref.headContact = contact.id;
                } else {
                    return fail(2006, "您的权限不足");
                }
                return ok(null);
            }
            case "certificateFolder.listCertificateFolder":
                return ok(folder(folders.get(0), my.id, false));
            case "order.listProducts": {
                List<Object> l = new ArrayList<Object>();
                for (String[] f : products.values()) {
                    l.add(obj("productId", f[1], "productName", f[2], "description", "服务期" + f[3] + "个月",
                            "price", Integer.parseInt(f[4]), "discount", Integer.parseInt(f[5]),
                            "totalFee", Integer.parseInt(f[6]), "status", true));
                }
                return ok(l);
            }
            case "order.createOrder":
            case "order.rechargeForSubuser": {
                String[] prod = products.get(String.valueOf(p.get("productId")));
                if (prod == null) return fail(2008, "商品不存在");
                List<Object> refs = new ArrayList<Object>();
                if (m.endsWith("Subuser")) {
                    for (String id : String.valueOf(p.get("subusers")).split("_")) {
                        User o = users.get(id);
                        if (id.isEmpty()) continue;
                        if (!admin || o == null || o == u || !cid(u).equals(cid(o))) return fail(2006, "您的权限不足");
                        refs.add(user(o, false));
                    }
                    if (refs.isEmpty()) return fail(2000, "请选择子账户");
                } else {
                    refs.add(user(u, false));
                }
                String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
                double fee = Integer.parseInt(prod[6]) * refs.size();
                Map<String, Object> o = obj("orderId", no.substring(14), "outTradeNo", no, "userId", u.id,
                        "productId", prod[1], "payType", Integer.parseInt(p.get("payType")), "totalFee", fee,
                        "orderStatus", 0, "status", true, "createTime", now(), "createBy", u.id,
                        "description", prod[2] + (m.endsWith("Subuser") ? " x" + refs.size() : ""),
                        "orderInfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&subject="
                                + prod[2] + "&total_amount=" + String.format(java.util.Locale.ROOT, "%.2f", fee),
                        "refUsers", refs);
                orders.add(0, o);
                return ok(o);
            }
            case "order.listChargeHistory": {
                List<Object> l = new ArrayList<Object>();
                for (Map<String, Object> o : orders) {
                    if (u.id.equals(o.get("userId"))) l.add(o);
                }
                return ok(l);
            }
            case "avatar.set": {
                String pic = p.get("picture");
                if (empty(pic)) return fail(2000, "图片为空");
                try {
                    Base64.getDecoder().decode(pic);
                } catch (IllegalArgumentException e) {
                    return fail(2000, "图片格式错误");
                }
                u.avatar = pic;
                return ok(null);
            }
            case "avatar.get":
                return u.avatar == null ? fail(2009, "暂无头像") : ok(u.avatar);
            default:
                return fail(404, "未知方法: " + m);
        }
    }

    // ---------------------------------------------------------------- helpers

    // The app reads the token at the top level of a login reply as well as inside data.
    private Map<String, Object> withToken(User u) {
        Map<String, Object> r = ok(user(u, true));
        r.put("token", u.token);
        return r;
    }

    private User login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return u;
    }

    private Map<String, Object> sms(String kind, String phone) {
        if (empty(phone)) return fail(2000, "请填写正确的手机号码");
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + ":" + phone, c);
        System.out.println("SMS to " + phone + ": 【腾达智慧】验证码" + c);
        return ok(null);
    }

    private boolean code(String kind, String phone, String given) {
        String c = codes.get(kind + ":" + phone);
        if (c == null || !c.equals(given)) return false;
        codes.remove(kind + ":" + phone);
        return true;
    }

    private User newUser(String phone, String pwd, String realName, String companyId) {
        User u = new User();
        u.id = id(users);
        u.phone = phone;
        u.pwd = pwd;
        u.realName = realName;
        u.companyId = companyId;
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    private Company newCompany(Map<String, String> p, int type, String pid) {
        Company c = new Company();
        c.id = id(companies);
        c.type = type;
        c.pid = pid;
        c.name = p.get("companyName");
        c.legal = p.get("legalRepresentative");
        c.tel = p.get("companyTel");
        c.address = p.get("address");
        c.provinceId = p.get("provinceId");
        c.cityId = p.get("cityId");
        c.createTime = now();
        companies.put(c.id, c);
        return c;
    }

    private String id(Map<String, ?> taken) {
        while (taken.containsKey(String.valueOf(nextId))) nextId++;
        return String.valueOf(nextId++);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private static String cid(User u) {
        return u.companyId == null ? DEMO : u.companyId;
    }

    /** The user in the shapes of LoginGetEntity.data, SubEntity.data and the contact beans. */
    private Map<String, Object> user(User u, boolean self) {
        boolean valid = u.paidUntil != null && !u.paidUntil.isBefore(LocalDate.now());
        List<Object> roles = new ArrayList<Object>();
        for (String r : u.roles) {
            roles.add(obj("roleId", r, "status", true));
        }
        return obj("userId", u.id, "userName", u.phone, "phone", u.phone, "realName", u.realName,
                "gender", text(u.gender), "idcard", text(u.idcard),
                "email", text(u.email), "birthday", text(u.birthday), "provinceId", text(u.provinceId),
                "cityId", text(u.cityId), "companyId", cid(u),
                "validPeriod", u.paidUntil == null ? "" : u.paidUntil.toString(),
                "valid", valid, "status", true, "token", self ? u.token : null, "createTime", u.createTime,
                "roles", roles, "company", company(companies.get(cid(u))),
                "province", area(u.provinceId), "city", area(u.cityId));
    }

    private Object contact(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u == null ? obj() : user(u, false);
    }

    private Map<String, Object> company(Company c) {
        if (c == null) return null;
        return obj("companyId", c.id, "companyName", c.name, "companyType", c.type, "companyTel", c.tel,
                "legalRepresentative", c.legal, "address", c.address, "provinceId", c.provinceId,
                "cityId", c.cityId, "pid", c.pid, "adminId", c.adminId, "status", true, "createTime", c.createTime);
    }

    private Map<String, Object> area(String id) {
        String[] a = id == null ? null : areas.get(id);
        if (a == null) return null;
        return obj("areaId", a[0], "areaName", a[1], "areaPid", a[2], "areaLevel", Integer.parseInt(a[3]), "status", true);
    }

    private static Object orBlank(Map<String, Object> area) {
        return area == null ? obj("areaName", "") : area;
    }

    /**
     * A company's copy of the seeded folder tree (ids prefixed with the company id). isThree marks
     * the second top folder (the three-kinds certificates) and everything under it.
     */
    private Map<String, Object> folder(String[] f, String companyId, boolean three) {
        List<Object> children = new ArrayList<Object>();
        int n = 0;
        for (String[] c : folders) {
            if (c[1].equals(f[0])) {
                n++;
                children.add(folder(c, companyId, three || (f[1].equals("-") && n == 2)));
            }
        }
        return obj("certificateFolderId", companyId + "-" + f[0], "certificateFolderName", f[2],
                "companyId", companyId, "parentId", f[1].equals("-") ? null : companyId + "-" + f[1],
                "isFolder", !children.isEmpty(), "hasSubject", children.isEmpty(), "isThree", three,
                "editable", false, "status", true, "certificateFolders", children);
    }

    static Map<String, Object> ok(Object data) {
        return obj("success", true, "errorCode", 0, "msg", "成功", "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("success", false, "errorCode", code, "msg", msg, "data", null);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * A user's own text fields answer "" while unset: the app reads them as text (gender.equals,
     * toString on the edit form, "服务期限：" + validPeriod).
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String none(String s) {
        return s == null || s.isEmpty() || s.equals("-") ? null : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
