package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in for the naming engine: given names, character facts and all texts come from
 * naming.json; a name's detail is composed from them with the surname, the given name and the
 * birthday. Only calendar arithmetic is done here: stroke sums of the five grids, the
 * sexagenary cycle, and the lunar date from lunar.txt (per year: the solar date of the lunar new
 * year, the leap month, and the month lengths in order, 1 = 30 days).
 */
final class Naming {
    private final JsonObject data;
    private final String[] lunarYears;
    private final int firstLunarYear;

    Naming(JsonObject data, String lunar) {
        this.data = data;
        this.lunarYears = lunar.trim().split("\n");
        this.firstLunarYear = Integer.parseInt(lunarYears[0].substring(0, 4));
    }

    List<String> givenNames(String gender) {
        List<String> names = new ArrayList<>();
        JsonObject given = data.getAsJsonObject("given");
        for (JsonElement name : given.getAsJsonArray(given.has(gender) ? gender : "Male")) {
            names.add(name.getAsString());
        }
        return names;
    }

    private String charAt(String key, int index) {
        return data.get(key).getAsString().substring(index, index + 1);
    }

    /** [pinyin, five, fan, strokes, interpretation, ji] of a character. */
    private JsonArray charFacts(char c) {
        JsonObject chars = data.getAsJsonObject("chars");
        String key = String.valueOf(c);
        return chars.has(key) ? chars.getAsJsonArray(key) : data.getAsJsonArray("unknownChar");
    }

    private int strokes(String text) {
        int sum = 0;
        for (char c : text.toCharArray()) {
            sum += charFacts(c).get(3).getAsInt();
        }
        return sum;
    }

    /** The element of a grid number by its last digit: 1,2 木; 3,4 火; 5,6 土; 7,8 金; 9,0 水. */
    private String element(int number) {
        return charAt("stemFive", (number % 10 + 9) % 10);
    }

    /** Grid numbers 天, 人, 地, 外, 总 from the stroke counts. */
    private int[] grids(String surname, String given) {
        String first = given.isEmpty() ? "" : given.substring(0, 1);
        int tian = surname.length() == 1 ? strokes(surname) + 1 : strokes(surname);
        int ren = strokes(surname.isEmpty() ? "" : surname.substring(surname.length() - 1)) + strokes(first);
        int di = given.length() == 1 ? strokes(given) + 1 : strokes(given);
        return new int[]{tian, ren, di, tian + di - ren, strokes(surname) + strokes(given)};
    }

    /** The 三才 configuration: the elements of 天, 人 and 地. */
    String sancai(String surname, String given) {
        int[] grids = grids(surname, given);
        return element(grids[0]) + element(grids[1]) + element(grids[2]);
    }

    private JsonObject elementTexts(String element) {
        return data.getAsJsonObject("elements").getAsJsonObject(element);
    }

    JsonObject detail(String surname, String given, String birthday) {
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(birthday, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Backend.Refusal(Backend.REFUSED, "出生时间格式不正确");
        }
        JsonObject detail = new JsonObject();
        JsonArray base = new JsonArray();
        for (char c : (surname + given).toCharArray()) {
            JsonArray facts = charFacts(c);
            JsonObject item = new JsonObject();
            item.addProperty("han", String.valueOf(c));
            item.add("pinyin", facts.get(0));
            item.add("five", facts.get(1));
            item.addProperty("fan", facts.get(2).getAsString().isEmpty() ? String.valueOf(c) : facts.get(2).getAsString());
            item.addProperty("stroke", facts.get(3).getAsString());
            item.add("strokeValue", facts.get(3));
            item.add("interpretation", facts.get(4));
            item.add("ji", facts.get(5));
            base.add(item);
        }
        detail.add("base", base);

        int[] grids = grids(surname, given);
        JsonObject cai = new JsonObject();
        String[] elements = {element(grids[0]), element(grids[1]), element(grids[2])};
        cai.addProperty("config", elements[0] + elements[1] + elements[2]);
        cai.add("ji", elementTexts(elements[1]).get("ji"));
        cai.addProperty("zonglun", "天格属" + elements[0] + "，人格属" + elements[1] + "，地格属" + elements[2] + "。"
                + elementTexts(elements[1]).get("zonglun").getAsString());
        detail.add("analyse3cai", cai);

        JsonArray ge = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject item = data.getAsJsonArray("ge").get(i).getAsJsonObject().deepCopy();
            JsonObject texts = elementTexts(element(grids[i]));
            item.addProperty("geValue", grids[i]);
            for (String key : new String[]{"ji", "zonglun", "gaishu", "shiyue"}) {
                item.add(key, texts.get(key));
            }
            ge.add(item);
        }
        detail.add("analyse5ge", ge);
        detail.add("analyseXingzuo", xingzuo(time.getMonthValue() * 100 + time.getDayOfMonth()));

        String[] lunar = lunar(time);
        JsonObject birth = new JsonObject();
        birth.addProperty("solar", birthday);
        birth.addProperty("lunar", "农历" + lunar[0] + lunar[1] + lunar[2] + " " + lunar[3]);
        detail.add("birthday", birth);
        detail.add("eight", eight(time, lunar));
        return detail;
    }

    /** The sign whose begin ("M.d") is the latest one not after monthDay (M*100+d); before 1.20, the last. */
    private JsonElement xingzuo(int monthDay) {
        JsonArray signs = data.getAsJsonArray("xingzuo");
        JsonElement found = signs.get(signs.size() - 1);
        for (JsonElement sign : signs) {
            String[] begin = sign.getAsJsonObject().get("begin").getAsString().split("\\.");
            if (Integer.parseInt(begin[0]) * 100 + Integer.parseInt(begin[1]) <= monthDay) {
                found = sign;
            }
        }
        return found;
    }

    /** [year 干支年, month 月, day, hour 时辰] of the lunar calendar. */
    private String[] lunar(LocalDateTime time) {
        LocalDate date = time.toLocalDate();
        int row = date.getYear() - firstLunarYear;
        if (row < 0 || row >= lunarYears.length) {
            return new String[]{"", "", "", ""};
        }
        if (date.isBefore(newYear(row))) {
            row--;
        }
        if (row < 0) {
            return new String[]{"", "", "", ""};
        }
        String[] fields = lunarYears[row].split(" ");
        int leap = Integer.parseInt(fields[2]);
        long days = date.toEpochDay() - newYear(row).toEpochDay();
        int index = 0;
        while (days >= (fields[3].charAt(index) == '1' ? 30 : 29)) {
            days -= fields[3].charAt(index) == '1' ? 30 : 29;
            index++;
        }
        boolean isLeap = leap > 0 && index == leap;
        int month = leap > 0 && index >= leap ? index : index + 1;
        int day = (int) days + 1;
        String dayName = day > 10 && day % 10 == 0 ? charAt("digits", day / 10 - 1) + "十"
                : charAt("tenPrefix", (day - 1) / 10) + charAt("digits", (day - 1) % 10);
        int year = firstLunarYear + row;
        return new String[]{cycleName(year - 4) + "年", (isLeap ? "闰" : "") + charAt("lunarMonths", month - 1) + "月", dayName,
                charAt("branches", (time.getHour() + 1) / 2 % 12) + "时"};
    }

    private LocalDate newYear(int row) {
        String md = lunarYears[row].split(" ")[1];
        return LocalDate.of(firstLunarYear + row, Integer.parseInt(md.substring(0, 2)), Integer.parseInt(md.substring(2)));
    }

    private String cycleName(int index) {
        int i = Math.floorMod(index, 60);
        return charAt("stems", i % 10) + charAt("branches", i % 12);
    }

    /**
     * The four pillars: the year turns at 立春 (about Feb 4), the month at each month's 节 (about
     * the given day), the day counts from 1900-01-01 = 甲戌, the hour by 时辰.
     */
    private JsonObject eight(LocalDateTime time, String[] lunar) {
        int y = time.getYear(), m = time.getMonthValue(), d = time.getDayOfMonth();
        int[] jie = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
        int yearIndex = Math.floorMod((m > 2 || (m == 2 && d >= 4) ? y : y - 1) - 4, 60);
        int monthBranch = d >= jie[m - 1] ? m % 12 : (m + 11) % 12;
        int monthStem = (yearIndex % 10 % 5 * 2 + 2 + (monthBranch + 10) % 12) % 10;
        int dayIndex = (int) Math.floorMod(time.toLocalDate().toEpochDay() - LocalDate.of(1900, 1, 1).toEpochDay() + 10, 60L);
        int hourBranch = (time.getHour() + 1) / 2 % 12;
        int hourStem = (dayIndex % 10 % 5 * 2 + hourBranch) % 10;
        int[] pillars = {yearIndex, cycle(monthStem, monthBranch), dayIndex, cycle(hourStem, hourBranch)};

        JsonArray solar = new JsonArray(), lunarList = new JsonArray(), eight = new JsonArray(), na = new JsonArray(), five = new JsonArray();
        String[] solarTexts = {y + "年", m + "月", d + "日", time.getHour() + "时"};
        JsonObject stat = new JsonObject();
        for (String element : new String[]{"木", "火", "土", "金", "水"}) {
            stat.addProperty(element, 0);
        }
        for (int i = 0; i < 4; i++) {
            int p = pillars[i];
            String elements = charAt("stemFive", p % 10) + charAt("branchFive", p % 12);
            solar.add(solarTexts[i]);
            lunarList.add(lunar[i]);
            eight.add(cycleName(p));
            na.add(data.getAsJsonArray("nayin").get(p / 2));
            five.add(elements);
            for (String element : elements.split("")) {
                stat.addProperty(element, stat.get(element).getAsInt() + 1);
            }
        }
        // The joy god stands in as the element that occurs least often.
        JsonArray joy = new JsonArray();
        int least = Integer.MAX_VALUE;
        for (String element : stat.keySet()) {
            least = Math.min(least, stat.get(element).getAsInt());
        }
        for (String element : stat.keySet()) {
            if (stat.get(element).getAsInt() == least) {
                joy.add(element);
            }
        }
        String god = joy.get(0).getAsString();
        JsonObject result = new JsonObject();
        result.add("solar", solar);
        result.add("lunar", lunarList);
        result.add("eight", eight);
        result.add("na", na);
        result.add("five", five);
        result.add("fiveStat", stat);
        result.add("fiveJoyGod", joy);
        result.addProperty("hungryJoyGod", god);
        result.add("hungryJoyGodDescription", elementTexts(god).get("joy"));
        result.add("enjoyMethod", elementTexts(god).get("method"));
        result.add("enjoyFood", elementTexts(god).get("food"));
        return result;
    }

    /** The cycle index (0 = 甲子) of a stem and a branch of the same parity. */
    private static int cycle(int stem, int branch) {
        return Math.floorMod(6 * stem - 5 * branch, 60);
    }
}
