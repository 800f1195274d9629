/*
 * Builds fixed sample lists for screens to show in place of data from elsewhere, using hard-coded
 * values and the entity classes' setters or constructors. Each static method is independent,
 * shares no state and has no call order. Every call allocates a fresh list and fresh entity
 * objects, so a caller may sort, filter or add to its result without changing what a later call
 * returns. Some methods fill entries in a loop, using the loop index only where a value must
 * differ per row; others list each entry by hand.
 */
package com.ralnonia.ryx;

import com.ralnonia.ryx.entity.CatalogInfo;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.ClassifyInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.EvaluateInfo;
import com.ralnonia.ryx.entity.FamousTroopshHomeInfo;
import com.ralnonia.ryx.entity.GenderInfo;
import com.ralnonia.ryx.entity.HomeJinqiInfo;
import com.ralnonia.ryx.entity.HomeXsInfo;
import com.ralnonia.ryx.entity.HomeXxInfo;
import com.ralnonia.ryx.entity.IndustryInfo;
import com.ralnonia.ryx.entity.OrderdetailListInfo;
import com.ralnonia.ryx.entity.SchoolroomInfo;
import com.ralnonia.ryx.entity.SeatInfo;

import java.util.ArrayList;
import java.util.List;

public class MockDataProvider {
    /**
     * Returns 3 identical catalog rows. Price is a display string with the currency sign already
     * included, and date is the bare string "25", so callers must not parse either as a number or
     * date.
     */
    public static List<CatalogInfo> getCatalogList() {
        List<CatalogInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CatalogInfo catalogInfo = new CatalogInfo();
            catalogInfo.setContent("轨道交通业融资租赁实操分析轨道交通业融资租赁实操分析");
            catalogInfo.setDate("25");
            catalogInfo.setPrice("￥300");
            catalogInfo.setWatch("观看");
            list.add(catalogInfo);
        }
        return list;
    }

    /**
     * Returns 5 category names in a fixed order, the same five that open
     * getRecommendedCategoryList.
     */
    public static List<CategoryInfo> getFinanceCategoryList() {
        List<CategoryInfo> list = new ArrayList<>();
        list.add(new CategoryInfo("供应链金融"));
        list.add(new CategoryInfo("融资租赁"));
        list.add(new CategoryInfo("投资理财"));
        list.add(new CategoryInfo("金融模式实操"));
        list.add(new CategoryInfo("投行"));
        return list;

    }

    /**
     * Returns 14 category names; the order of the calls below is the display order, since nothing
     * sorts the list.
     */
    public static List<CategoryInfo> getFullCategoryList() {
        List<CategoryInfo> list = new ArrayList<>();
        list.add(new CategoryInfo("融资租赁"));
        list.add(new CategoryInfo("供应链金融"));
        list.add(new CategoryInfo("商业保理"));
        list.add(new CategoryInfo("汽车租赁"));
        list.add(new CategoryInfo("资产证券化"));
        list.add(new CategoryInfo("PPP"));
        list.add(new CategoryInfo("量化投资"));
        list.add(new CategoryInfo("证券"));
        list.add(new CategoryInfo("基金"));
        list.add(new CategoryInfo("互联网金融"));
        list.add(new CategoryInfo("新三板"));
        list.add(new CategoryInfo("股权并购"));
        list.add(new CategoryInfo("基金从业考试"));
        list.add(new CategoryInfo("证券从业考试"));
        return list;
    }

    /**
     * Returns 8 entries whose label ends with the loop index, so the suffixes run 0 to 7; for
     * example the fourth row gets suffix 3.
     */
    public static List<ClassifyInfo> getClassifyList() {
        List<ClassifyInfo> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ClassifyInfo classifyInfo = new ClassifyInfo();
            classifyInfo.setClassify("线上课程" + i);
            list.add(classifyInfo);
        }
        return list;
    }

    /**
     * Returns 5 reviews that differ only in score, which is the loop index, so scores run 0
     * through 4 and the first row has score 0. All rows share the same avatar resource, name, text
     * and the same long creation value.
     */
    public static List<EvaluateInfo> getEvaluateList() {
        List<EvaluateInfo> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EvaluateInfo evaluateInfo = new EvaluateInfo();
            // R.mipmap.ic_default_head is an int resource id from the generated resource class,
            // not an image object.
            evaluateInfo.setImg(R.mipmap.ic_default_head);
            evaluateInfo.setName("不是故意");
            evaluateInfo.setLcreate(1491810227L);
            evaluateInfo.setDescr("等一个，固执的如果，我真的不是故意");
            evaluateInfo.setScore(i);
            list.add(evaluateInfo);
        }
        return list;
    }

    /**
     * Returns 10 identical rows; price here is "1280" with no currency sign, unlike
     * getCatalogList.
     */
    public static List<FamousTroopshHomeInfo> getFamousTroopsHomeList() {
        List<FamousTroopshHomeInfo> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FamousTroopshHomeInfo famousTroopshHomeInfo = new FamousTroopshHomeInfo();
            famousTroopshHomeInfo.setTime("2:00:00");
            famousTroopshHomeInfo.setContent("融资租赁财务筹划、税收处理及会计出表实");
            famousTroopshHomeInfo.setPrice("1280");
            list.add(famousTroopshHomeInfo);
        }
        return list;
    }

    /**
     * Declared to return ArrayList rather than List, so callers may rely on the concrete type. The
     * ids are strings "1" and "2", not ints.
     */
    public static ArrayList<GenderInfo> getGenderList() {
        ArrayList<GenderInfo> list = new ArrayList<>();
        list.add(new GenderInfo("1", "男"));
        list.add(new GenderInfo("2", "女"));
        return list;
    }

    /**
     * Returns 3 identical schedule rows with week, date and time as preformatted display strings.
     */
    public static List<HomeJinqiInfo> getHomeJinqiList() {
        List<HomeJinqiInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HomeJinqiInfo homeJinqiInfo = new HomeJinqiInfo();
            homeJinqiInfo.setWeek("周二");
            homeJinqiInfo.setDate("03-22");
            homeJinqiInfo.setTime("上午 8:00-10:00");
            // The embedded newline splits the text into two lines wherever the view renders line
            // breaks.
            homeJinqiInfo.setComtent("丰富干货｜人人都知道的融资租赁\n还能玩出什么新花样");
            homeJinqiInfo.setEnroll("报名");
            list.add(homeJinqiInfo);
        }
        return list;
    }

    /**
     * Returns 4 identical rows; this type carries a count string, where getHomeXxList carries an
     * address in the same position, but both share image URL, text and price.
     */
    public static List<HomeXsInfo> getHomeXsList() {
        List<HomeXsInfo> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HomeXsInfo homeXsInfo = new HomeXsInfo();
            homeXsInfo.setImg("http://media.example/Uploads/Picture/course/images/282_b8537ec25035ac4cdd5c79d2cdddf4d2.jpg");
            homeXsInfo.setContent("课程在简要介绍经济法基本理论知识的基础上");
            homeXsInfo.setNumber("203");
            homeXsInfo.setPrice("1280");
            list.add(homeXsInfo);
        }
        return list;
    }

    /**
     * Same shape as getHomeXsList with 4 rows, except setAddress replaces setNumber.
     */
    public static List<HomeXxInfo> getHomeXxList() {
        List<HomeXxInfo> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            HomeXxInfo homeXxInfo = new HomeXxInfo();
            homeXxInfo.setImg("http://media.example/Uploads/Picture/course/images/282_b8537ec25035ac4cdd5c79d2cdddf4d2.jpg");
            homeXxInfo.setContent("课程在简要介绍经济法基本理论知识的基础上");
            homeXxInfo.setAddress("深圳");
            homeXxInfo.setPrice("1280");
            list.add(homeXxInfo);
        }
        return list;
    }

    /**
     * Returns 16 industries with ids "1" to "16" in insertion order. Because ids are strings,
     * sorting them as text would place "10" through "16" before "2".
     */
    public static ArrayList<IndustryInfo> getIndustryList() {
        ArrayList<IndustryInfo> list = new ArrayList<>();
        list.add(new IndustryInfo("1", "银行"));
        list.add(new IndustryInfo("2", "证劵"));
        list.add(new IndustryInfo("3", "融资租赁"));
        list.add(new IndustryInfo("4", "供应链金融"));
        list.add(new IndustryInfo("5", "商业保理"));
        list.add(new IndustryInfo("6", "新三板"));
        list.add(new IndustryInfo("7", "私募基金"));
        list.add(new IndustryInfo("8", "VC"));
        list.add(new IndustryInfo("9", "财富管理"));
        list.add(new IndustryInfo("10", "互联网金融"));
        list.add(new IndustryInfo("11", "众筹"));
        list.add(new IndustryInfo("12", "投行"));
        list.add(new IndustryInfo("13", "跨境电商"));
        list.add(new IndustryInfo("14", "进出口"));
        list.add(new IndustryInfo("15", "传统行业"));
        list.add(new IndustryInfo("16", "其它"));
        return list;
    }

    /**
     * Returns 10 courses with ids from i + 1, so ids run 1 to 10 with none equal to 0; study count
     * is 100 for all.
     */
    public static List<CourseInfo> getCourseList() {
        List<CourseInfo> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CourseInfo courseInfo = new CourseInfo();
            courseInfo.setImageUrl("http://media.example/Uploads/Picture/course/images/282_b8537ec25035ac4cdd5c79d2cdddf4d2.jpg");
            courseInfo.setTitle("行业景气与准确选股");
            courseInfo.setStudyCount(100);
            courseInfo.setId(i + 1);
            list.add(courseInfo);
        }
        return list;
    }

    /**
     * Returns 3 objects built with the no-argument constructor and no setters, so every field
     * holds whatever default that class gives it.
     */
    public static List<OrderdetailListInfo> getOrderdetailList() {
        List<OrderdetailListInfo> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            OrderdetailListInfo orderdetailListInfo = new OrderdetailListInfo();
            list.add(orderdetailListInfo);
        }
        return list;
    }

    /**
     * Returns four amounts, 50, 100, 300 and 500, autoboxed to Integer in ascending order.
     */
    public static List<Integer> getAmountOptions() {
        List<Integer> list = new ArrayList<>();
        list.add(50);
        list.add(100);
        list.add(300);
        list.add(500);
        return list;
    }

    /**
     * Returns 5 identical rows; course count and rating are display strings such as "50" and
     * "90%", not numbers.
     */
    public static List<SchoolroomInfo> getSchoolroomList() {
        List<SchoolroomInfo> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SchoolroomInfo schoolroomInfo = new SchoolroomInfo();
            schoolroomInfo.setImg(R.mipmap.ic_default_head);
            schoolroomInfo.setName("张三丰");
            schoolroomInfo.setPosition("培训总监");
            schoolroomInfo.setAddress("示例培训中心");
            schoolroomInfo.setCourse("50");
            schoolroomInfo.setGood("90%");
            list.add(schoolroomInfo);
        }
        return list;
    }

    /**
     * Returns 7 entries but only 5 distinct names: the fourth and fifth names appear again as the
     * sixth and seventh, so code that keys rows by name will see repeats.
     */
    public static List<CategoryInfo> getRecommendedCategoryList() {
        List<CategoryInfo> list = new ArrayList<>();
        list.add(new CategoryInfo("供应链金融"));
        list.add(new CategoryInfo("融资租赁"));
        list.add(new CategoryInfo("投资理财"));
        list.add(new CategoryInfo("金融模式实操"));
        list.add(new CategoryInfo("投行"));
        list.add(new CategoryInfo("金融模式实操"));
        list.add(new CategoryInfo("投行"));
        return list;
    }

    /**
     * Returns 34 entries, each a six-digit code string paired with a name, added in ascending code
     * order from 110000 to 820000. The code is the first constructor argument and the name the
     * second.
     */
    public static ArrayList<SeatInfo> getProvinceSeatList() {
        ArrayList<SeatInfo> list = new ArrayList<>();
        list.add(new SeatInfo("110000", "北京市"));
        list.add(new SeatInfo("120000", "天津市"));
        list.add(new SeatInfo("130000", "河北省"));
        list.add(new SeatInfo("140000", "山西省"));
        list.add(new SeatInfo("150000", "内蒙古自治区"));
        list.add(new SeatInfo("210000", "辽宁省"));
        list.add(new SeatInfo("220000", "吉林省"));
        list.add(new SeatInfo("230000", "黑龙江省"));
        list.add(new SeatInfo("310000", "上海市"));
        list.add(new SeatInfo("320000", "江苏省"));
        list.add(new SeatInfo("330000", "浙江省"));
        list.add(new SeatInfo("340000", "安徽省"));
        list.add(new SeatInfo("350000", "福建省"));
        list.add(new SeatInfo("360000", "江西省"));
        list.add(new SeatInfo("370000", "山东省"));
        list.add(new SeatInfo("410000", "河南省"));
        list.add(new SeatInfo("420000", "湖北省"));
        list.add(new SeatInfo("430000", "湖南省"));
        list.add(new SeatInfo("440000", "广东省"));
        list.add(new SeatInfo("450000", "广西壮族自治区"));
        list.add(new SeatInfo("460000", "海南省"));
        list.add(new SeatInfo("500000", "重庆市"));
        list.add(new SeatInfo("510000", "四川省"));
        list.add(new SeatInfo("520000", "贵州省"));
        list.add(new SeatInfo("530000", "云南省"));
        list.add(new SeatInfo("540000", "西藏自治区"));
        list.add(new SeatInfo("610000", "陕西省"));
        list.add(new SeatInfo("620000", "甘肃省"));
        list.add(new SeatInfo("630000", "青海省"));
        list.add(new SeatInfo("640000", "宁夏回族自治区"));
        list.add(new SeatInfo("650000", "新疆维吾尔自治区"));
        list.add(new SeatInfo("710000", "台湾省"));
        list.add(new SeatInfo("810000", "香港特别行政区"));
        list.add(new SeatInfo("820000", "澳门特别行政区"));
        return list;
    }

    /**
     * Returns four counts, 8, 18, 20 and 500, in ascending order.
     */
    public static List<Integer> getCountOptions() {
        List<Integer> list = new ArrayList<>();
        list.add(8);
        list.add(18);
        list.add(20);
        list.add(500);
        return list;
    }

    /**
     * Returns 8 entries built through the one-argument constructor rather than setClassify as in
     * getClassifyList. The first three labels differ and the remaining five repeat the first
     * label.
     */
    public static List<ClassifyInfo> getCourseTypeList() {
        List<ClassifyInfo> list = new ArrayList<>();
        list.add(new ClassifyInfo("线上课程"));
        list.add(new ClassifyInfo("线下课程"));
        list.add(new ClassifyInfo("名师讲堂"));
        list.add(new ClassifyInfo("线上课程"));
        list.add(new ClassifyInfo("线上课程"));
        list.add(new ClassifyInfo("线上课程"));
        list.add(new ClassifyInfo("线上课程"));
        list.add(new ClassifyInfo("线上课程"));
        return list;
    }

}
