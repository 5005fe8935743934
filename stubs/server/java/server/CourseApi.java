// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses: banners, course types, course lists, search, detail, play permission,
 * follows, comments, my courses, hot terms, and the explanation texts. The catalogue comes from
 * seed-courses.json; everything users do is kept in memory here. The course-ticket market and
 * course orders are in CourseMarket, which shares this object's catalogue and enrolments.
 */
public final class CourseApi {
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    /** How long a purchase or a ticket unlocks a course. */
    static final long STUDY_DAYS = 365;

    final ApiServer s;
    final Db db;
    final List<JsonObject> banners = new ArrayList<>();
    final Map<Integer, Type> types = new LinkedHashMap<>();
    final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final List<Enrol> enrols = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    /** search term -> count, for hotSearch. */
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final Map<String, String> explain = new LinkedHashMap<>();
    CourseMarket market;

    static final class Type {
        int id, sort, hasVouchers, giftVoucherNum;
        String name, logo, poster;
        boolean push;
        /** typePrice: consignment / resale price; available: the seller's income from one sale;
         *  authorizationPrice: fee to exchange a course ticket for a resale ticket. */
        double typePrice, available, authorizationPrice;
    }

    static final class Teacher {
        int id;
        String name, image, title, desc;
    }

    static final class Chapter {
        int id, serial;
        String name, poster, duration, video;
    }

    static final class Course {
        int id, typeId, teacherId, baseStudying, score;
        String name, image, desc;
        double fee;
        boolean push;
        List<Chapter> chapters = new ArrayList<>();
    }

    /** A user's right to watch a course, until expire. */
    static final class Enrol {
        int userId, courseId;
        long start, expire;
    }

    static final class Follow {
        int userId, focusType, infoId;
        long time;
    }

    static final class Comment {
        int id, userId, refType, refId, parentId, anonymous, master, replyNum;
        String content;
        long time;
    }

    private CourseApi(ApiServer s) {
        this.s = s;
        this.db = s.db;
        load(db.seed("seed-courses.json").getAsJsonObject());
    }

    public static void register(ApiServer s) {
        CourseApi c = new CourseApi(s);
        c.routes();
        c.market = new CourseMarket(c);
        c.market.routes();
    }

    // ---------------------------------------------------------------- seed

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("types")) {
            JsonObject o = e.getAsJsonObject();
            Type t = new Type();
            t.id = o.get("typeId").getAsInt();
            t.name = o.get("typeName").getAsString();
            t.logo = o.get("typeLogo").getAsString();
            t.poster = o.get("typePoster").getAsString();
            t.sort = o.get("sort").getAsInt();
            t.push = o.get("push").getAsBoolean();
            t.hasVouchers = o.get("hasVouchers").getAsInt();
            t.typePrice = o.get("typePrice").getAsDouble();
            t.available = o.get("available").getAsDouble();
            t.authorizationPrice = o.get("authorizationPrice").getAsDouble();
            t.giftVoucherNum = o.get("giftVoucherNum").getAsInt();
            types.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject o = e.getAsJsonObject();
            Teacher t = new Teacher();
            t.id = o.get("teacherId").getAsInt();
            t.name = o.get("teacherName").getAsString();
            t.image = o.get("teacherImage").getAsString();
            t.title = o.get("teacherTitle").getAsString();
            t.desc = o.get("teacherDesc").getAsString();
            teachers.put(t.id, t);
        }
        int chapterId = 1;
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject o = e.getAsJsonObject();
            Course c = new Course();
            c.id = o.get("courseId").getAsInt();
            c.name = o.get("courseName").getAsString();
            c.typeId = o.get("courseType").getAsInt();
            c.teacherId = o.get("teacherId").getAsInt();
            c.image = o.get("courseImage").getAsString();
            c.fee = o.get("courseFee").getAsDouble();
            c.baseStudying = o.get("studyingNum").getAsInt();
            c.push = o.get("push").getAsBoolean();
            c.score = o.get("score").getAsInt();
            c.desc = o.get("courseDesc").getAsString();
            int serial = 1;
            for (JsonElement ce : o.getAsJsonArray("chapters")) {
                JsonObject co = ce.getAsJsonObject();
                Chapter ch = new Chapter();
                ch.id = chapterId++;
                ch.serial = serial++;
                ch.name = co.get("chapterName").getAsString();
                ch.poster = co.get("poster").getAsString();
                ch.duration = co.get("courseDuration").getAsString();
                ch.video = co.get("video").getAsString();
                c.chapters.add(ch);
            }
            courses.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("hotSearch")) {
            JsonObject o = e.getAsJsonObject();
            hot.put(o.get("term").getAsString(), o.get("count").getAsInt());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = newComment(o.get("userId").getAsInt(), 1, o.get("courseId").getAsInt(), 0,
                    o.get("content").getAsString(), now - o.get("minutesAgo").getAsLong() * MINUTE);
            for (JsonElement re : o.getAsJsonArray("replies")) {
                JsonObject r = re.getAsJsonObject();
                newComment(r.get("userId").getAsInt(), 1, c.refId, c.id, r.get("content").getAsString(),
                        now - r.get("minutesAgo").getAsLong() * MINUTE);
                c.replyNum++;
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("explain").entrySet())
            explain.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement e : seed.getAsJsonObject("market").getAsJsonArray("enrolments")) {
            JsonObject o = e.getAsJsonObject();
            long days = o.get("days").getAsLong();
            Enrol en = new Enrol();
            en.userId = o.get("userId").getAsInt();
            en.courseId = o.get("courseId").getAsInt();
            en.expire = now + days * DAY;
            en.start = Math.min(now, en.expire) - 30 * DAY;
            enrols.add(en);
        }
    }

    private Comment newComment(int userId, int refType, int refId, int parentId, String content, long time) {
        Comment c = new Comment();
        c.id = db.nextId("comment");
        c.userId = userId;
        c.refType = refType;
        c.refId = refId;
        c.parentId = parentId;
        c.content = content;
        c.time = time;
        comments.put(c.id, c);
        return c;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        s.route("eduCourse/getIndexAdImage", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : banners)
                out.add(map("imageUrl", s.image(b.get("image").getAsString()), "adSort", b.get("adSort").getAsInt(),
                        "adLink", b.get("adLink").getAsString()));
            return out;
        });

        s.route("eduCourse/getEduCourseTypes", req -> {
            boolean push = "true".equalsIgnoreCase(req.param("push"));
            List<Type> list = new ArrayList<>();
            for (Type t : types.values()) if (!push || t.push) list.add(t);
            list.sort(Comparator.comparingInt((Type t) -> t.sort).thenComparingInt(t -> t.id));
            List<Object> out = new ArrayList<>();
            for (Type t : list) out.add(typeInfo(t));
            return out;
        });

        // courseTypeId 0 is the recommended list (the pushed courses, hottest first).
        s.route("eduCourse/getEduCourses", req -> {
            int typeId = req.intParam("courseTypeId", 0);
            List<Course> list = new ArrayList<>();
            for (Course c : courses.values()) if (typeId == 0 ? c.push : c.typeId == typeId) list.add(c);
            if (typeId == 0) list.sort(Comparator.comparingInt((Course c) -> -c.score).thenComparingInt(c -> c.id));
            return coursePage(list, req);
        });

        s.route("eduCourse/searchEduCourses", req -> {
            String term = req.param("searchInfo");
            term = term == null ? "" : term.trim();
            if (term.isEmpty()) throw ApiError.fail("请输入搜索内容");
            if (term.length() > 50) term = term.substring(0, 50);
            String key = term.toLowerCase();
            List<Course> list = new ArrayList<>();
            for (Course c : courses.values()) {
                Teacher t = teachers.get(c.teacherId);
                Type ty = types.get(c.typeId);
                if (c.name.toLowerCase().contains(key) || c.desc.toLowerCase().contains(key)
                        || (t != null && t.name.toLowerCase().contains(key))
                        || (ty != null && ty.name.toLowerCase().contains(key))) list.add(c);
            }
            if (req.intParam("pageNum", 1) <= 1) hot.merge(term, 1, Integer::sum);
            return coursePage(list, req);
        });

        s.route("eduCourse/getEduCourseDetail", req -> {
            User u = req.user();
            Course c = course(req.intParam("courseId", 0));
            Map<String, Object> m = courseInfo(c);
            m.put("focusCourse", followed(u.id, 1, c.id) ? 1 : 0);
            m.put("focusTeacher", followed(u.id, 2, c.teacherId) ? 1 : 0);
            boolean watch = canWatch(u.id, c.id);
            List<Object> chapters = new ArrayList<>();
            for (Chapter ch : c.chapters)
                chapters.add(map("id", ch.id, "refCourseId", c.id, "refCourseTypeId", c.typeId, "chapterName", ch.name,
                        "serialNumber", ch.serial, "status", 1, "poster", s.image(ch.poster),
                        "courseDuration", ch.duration, "courseVideoLink", watch ? video(ch.video) : null));
            m.put("courseDetail", chapters);
            return m;
        });

        s.route("eduCourse/getVideoPlaybackPermissions", req -> {
            User u = req.user();
            Course c = course(req.intParam("courseId", 0));
            if (!canWatch(u.id, c.id)) {
                for (Enrol e : enrols)
                    if (e.userId == u.id && e.courseId == c.id) throw ApiError.fail("课程已过期，请重新购买");
                throw ApiError.fail("购买课程后即可观看");
            }
            return "可以观看";
        });

        // Never fails for a normal name: the app opens the detail whatever the answer.
        s.route("eduCourse/incrementCourseScore", req -> {
            req.user();
            String name = req.param("courseName");
            for (Course c : courses.values()) if (c.name.equals(name)) c.score++;
            return "成功";
        });

        s.route("eduCourse/getUserAllCourse", req -> {
            User u = req.user();
            boolean active = req.intParam("courseStatus", 1) == 1;
            long now = System.currentTimeMillis();
            List<Enrol> list = new ArrayList<>();
            for (Enrol e : enrols) if (e.userId == u.id && (e.expire > now) == active) list.add(e);
            list.sort(Comparator.comparingLong((Enrol e) -> -e.start));
            List<Object> out = new ArrayList<>();
            for (Enrol e : list) {
                Map<String, Object> m = courseInfo(courses.get(e.courseId));
                m.put("studyStartTime", e.start);
                m.put("studyEndTime", e.expire);
                out.add(m);
            }
            return page(out, req, "list");
        });

        s.route("eduCourse/getUserFocusCourse", req -> {
            User u = req.user();
            List<Object> out = new ArrayList<>();
            for (int i = follows.size() - 1; i >= 0; i--) {
                Follow f = follows.get(i);
                if (f.userId == u.id && f.focusType == 1) {
                    Map<String, Object> m = courseInfo(courses.get(f.infoId));
                    m.put("focusCourse", 1);
                    out.add(m);
                }
            }
            return page(out, req, "list");
        });

        s.route("eduCourse/getUserAllFocus", req -> {
            User u = req.user();
            List<Map.Entry<String, Integer>> terms = new ArrayList<>(hot.entrySet());
            terms.sort((a, b) -> b.getValue() - a.getValue());
            List<String> hotSearch = new ArrayList<>();
            for (int i = 0; i < terms.size() && i < 10; i++) hotSearch.add(terms.get(i).getKey());
            List<Object> focus = new ArrayList<>();
            for (int i = follows.size() - 1; i >= 0; i--) {
                Follow f = follows.get(i);
                if (f.userId != u.id) continue;
                String name = f.focusType == 1 ? courses.get(f.infoId).name : teachers.get(f.infoId).name;
                focus.add(map("focusInfoId", f.infoId, "focusName", name, "focusType", f.focusType));
            }
            return map("hotSearch", hotSearch, "userFocus", focus);
        });

        s.route("eduCourse/doFollowInterest", req -> {
            User u = req.user();
            int type = req.intParam("focusType", 0), id = req.intParam("infoId", 0), status = req.intParam("status", -1);
            if (type == 1) course(id);
            else if (type == 2) {
                if (!teachers.containsKey(id)) throw ApiError.fail("老师不存在");
            } else throw ApiError.fail("关注类型错误");
            if (status != 0 && status != 1) throw ApiError.fail("关注状态错误");
            follows.removeIf(f -> f.userId == u.id && f.focusType == type && f.infoId == id);
            if (status == 1) {
                Follow f = new Follow();
                f.userId = u.id;
                f.focusType = type;
                f.infoId = id;
                f.time = System.currentTimeMillis();
                follows.add(f);
                return "关注成功";
            }
            return "已取消关注";
        });

        s.route("comment/getComments", req -> {
            req.user();
            int refType = req.intParam("refType", 1), refId = req.intParam("refId", 0);
            if (refType != 1) throw ApiError.fail("评论类型错误");
            course(refId);
            List<Object> out = new ArrayList<>();
            List<Comment> all = new ArrayList<>(comments.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Comment c = all.get(i);
                if (c.parentId == 0 && c.refType == refType && c.refId == refId) out.add(commentInfo(c));
            }
            return page(out, req, "list");
        });

        s.route("comment/getChildrenComments", req -> {
            req.user();
            int parentId = req.intParam("parentId", 0);
            if (!comments.containsKey(parentId)) throw ApiError.fail("评论不存在");
            List<Object> out = new ArrayList<>();
            for (Comment c : comments.values()) if (c.parentId == parentId) out.add(commentInfo(c));
            return page(out, req, "list");
        });

        s.route("comment/addComment", req -> {
            User u = req.user();
            int refType = req.intParam("refType", 1), refId = req.intParam("refId", 0);
            if (refType != 1) throw ApiError.fail("评论类型错误");
            course(refId);
            Comment c = newComment(u.id, refType, refId, 0, content(req), System.currentTimeMillis());
            c.anonymous = req.intParam("isAnonymously", 0) == 1 ? 1 : 0;
            return commentInfo(c);
        });

        s.route("comment/replyComment", req -> {
            User u = req.user();
            Comment parent = comments.get(req.intParam("parentId", 0));
            if (parent == null) throw ApiError.fail("评论不存在");
            Comment c = newComment(u.id, parent.refType, parent.refId, parent.id, content(req), System.currentTimeMillis());
            c.anonymous = req.intParam("isAnonymously", 0) == 1 ? 1 : 0;
            parent.replyNum++;
            return commentInfo(c);
        });

        s.route("wxshop/profile/RESALE_EXPLAIN", req -> {
            req.user();
            return explain.get("RESALE_EXPLAIN");
        });
    }

    // ---------------------------------------------------------------- helpers (also used by CourseMarket)

    Course course(int id) {
        Course c = courses.get(id);
        if (c == null) throw ApiError.fail("课程不存在");
        return c;
    }

    boolean canWatch(int userId, int courseId) {
        long now = System.currentTimeMillis();
        for (Enrol e : enrols) if (e.userId == userId && e.courseId == courseId && e.expire > now) return true;
        return false;
    }

    /** Unlocks a course for a user for STUDY_DAYS (renewing an expired enrolment). */
    void enrol(int userId, int courseId) {
        long now = System.currentTimeMillis();
        for (Enrol e : enrols)
            if (e.userId == userId && e.courseId == courseId) {
                if (e.expire <= now) e.start = now;
                e.expire = Math.max(e.expire, now) + STUDY_DAYS * DAY;
                return;
            }
        Enrol e = new Enrol();
        e.userId = userId;
        e.courseId = courseId;
        e.start = now;
        e.expire = now + STUDY_DAYS * DAY;
        enrols.add(e);
    }

    boolean followed(int userId, int type, int id) {
        for (Follow f : follows) if (f.userId == userId && f.focusType == type && f.infoId == id) return true;
        return false;
    }

    String video(String name) {
        return s.baseUrl() + "video/" + name + ".mp4";
    }

    /** The name the app shows for a user (as AccountApi shows it); user 0 is the platform. */
    String userName(int userId) {
        User u = db.users.get(userId);
        return u == null ? "平台" : AccountApi.nick(u);
    }

    Map<String, Object> typeInfo(Type t) {
        return map("typeId", t.id, "typeName", t.name, "typeLogo", s.image(t.logo), "typePoster", s.image(t.poster),
                "sort", t.sort, "hasVouchers", t.hasVouchers);
    }

    /** CourseListInfo.CourseInfo / CourseDetailInfo keys. */
    Map<String, Object> courseInfo(Course c) {
        Teacher t = teachers.get(c.teacherId);
        Type ty = types.get(c.typeId);
        long now = System.currentTimeMillis();
        int studying = c.baseStudying;
        for (Enrol e : enrols) if (e.courseId == c.id && e.expire > now) studying++;
        int seconds = 0;
        for (Chapter ch : c.chapters) {
            String[] p = ch.duration.split(":");
            seconds += Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
        }
        int minutes = (seconds + 59) / 60;
        String total = minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分钟" : minutes + "分钟";
        return map("courseId", c.id, "courseName", c.name, "courseImage", s.image(c.image),
                "courseType", c.typeId, "courseTypeName", ty == null ? "" : ty.name,
                "courseFee", c.fee, "courseDesc", c.desc, "courseTotalDuration", total,
                "courseChapterNum", c.chapters.size(), "courseStudyingNum", studying,
                "teacherId", c.teacherId, "teacherName", t.name, "teacherTitle", t.title, "teacherDesc", t.desc,
                "teacherImage", s.image(t.image), "courseTeacherImage", s.image(t.image));
    }

    private Map<String, Object> coursePage(List<Course> list, Req req) {
        List<Object> out = new ArrayList<>();
        for (Course c : list) out.add(courseInfo(c));
        return page(out, req, "list");
    }

    private Map<String, Object> commentInfo(Comment c) {
        User u = db.users.get(c.userId);
        String logo = u == null ? s.image("avatar_default") : AccountApi.logo(s, u);
        return map("id", c.id, "refType", c.refType, "refId", c.refId, "parentId", c.parentId,
                "commentTime", c.time, "isAnonymously", c.anonymous, "isMaster", c.master, "likeNum", 0,
                "nickName", c.anonymous == 1 ? "匿名用户" : userName(c.userId),
                "userLogo", c.anonymous == 1 ? s.image("avatar_default") : logo,
                "content", c.content, "replyNum", c.replyNum);
    }

    private static String content(Req req) {
        String content = req.param("content");
        content = content == null ? "" : content.trim();
        if (content.isEmpty()) throw ApiError.fail("请输入评论内容");
        if (content.length() > 500) throw ApiError.fail("评论内容不能超过500字");
        return content;
    }

    /** One page (pageNum from 1, pageSize default 10) with the PageHelper-style counters; the rows
     *  go under each of listKeys. */
    static Map<String, Object> page(List<?> all, Req req, String... listKeys) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize <= 0) pageSize = 10;
        pageSize = Math.min(pageSize, 100);
        long fromL = (long) (pageNum - 1) * pageSize;
        int from = (int) Math.min(all.size(), fromL);
        int to = Math.min(all.size(), from + pageSize);
        List<Object> rows = new ArrayList<>(all.subList(from, to));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : listKeys) m.put(k, rows);
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        m.put("total", all.size());
        m.put("pages", (all.size() + pageSize - 1) / pageSize);
        m.put("isFirstPage", pageNum == 1);
        m.put("isLastPage", to >= all.size());
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
