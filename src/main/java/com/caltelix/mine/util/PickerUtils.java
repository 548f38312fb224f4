/*
 * Builds and shows bottom-sheet pickers for date-time, date, year-month, region, height and
 * several list choices, all given one shared look (colors, paddings, top bar height, slide-in
 * animation). Callers get the shared instance from getInstance, which also records the current
 * date and time in GMT+8 into static fields. The date pickers then start on that recorded moment.
 * The region and list pickers load their choices from bundled JSON through Gson, and every result
 * goes back through the listener the caller passes in.
 */
package com.caltelix.mine.util;

import android.app.Activity;

import bq.lm.com.component_base.R;
import bq.lm.com.component_base.util.JsonUtil;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PickerUtils {
    /**
     * Opaque ARGB colors applied to every picker: the confirm and cancel text, the selected and
     * pressed item text, and the line under the top bar.
     */
    private int rightBtnColor = 0xFFFB3E4A;
    private int leftBtnColor = 0xFFFB3E4A;
    private int textSelectedColor = 0xFFFB3E4A;
    private int textUnSelectColor = 0xFF999999;
    private int topLineColor = 0xFFEEEEEE;
    private int topAndBottom = 15; //上下的高度
    private int leftAndRight = 5;  //左右滚轮间隔
    private int topHeight = 50;  //顶部的高度
    /**
     * Single shared instance, created lazily on the first getInstance call and never replaced.
     */
    private static PickerUtils pickerUtils;
    /**
     * The most recently built date pickers; each call to a date method replaces the stored one.
     */
    private DatePicker picker;
    private DateTimePicker dateTimePicker;
    /**
     * Holds whichever list the last list picker loaded, since each of those methods overwrites it.
     */
    private List<PickerEntity> data;

    /**
     * Static "now" snapshot used as the initial selection of the date pickers; it is refreshed
     * only inside getInstance.
     */
    private static Calendar calendar;
    private static int year;
    private static int month;
    private static int day;
    private static int hour;
    private static int minute;

    /**
     * Returns the shared instance and, on every call, retakes the time snapshot, so the date
     * pickers open at the time of the latest getInstance call, not at the moment show runs.
     */
    public static PickerUtils getInstance() {
        if (pickerUtils == null) {
            pickerUtils = new PickerUtils();
        }
        calendar = Calendar.getInstance();
        // The time zone is fixed at GMT+8, so the fields read below are GMT+8 wall-clock values
        // whatever the device zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so January reads 0 and is stored as 1, which is the
        // 1-based month passed to setSelectedItem.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        return pickerUtils;
    }

    //年月日时分选择器
    public void onYearMonthDayTimePicker(Activity activity, String title, DateTimePicker.OnYearMonthDayTimePickListener onPickListener) {
        // Twenty-four-hour year, month, day, hour and minute picker; tapping outside closes it,
        // and the chosen values go to onPickListener.
        dateTimePicker = new DateTimePicker(activity, DateTimePicker.HOUR_24);
        dateTimePicker.setCanceledOnTouchOutside(true);
        dateTimePicker.setAnimationStyle(R.style.pop_bottom_anim);
        dateTimePicker.setUseWeight(true);
        dateTimePicker.setTitleText(title);
        // Empty labels leave no unit text after the five wheels.
        dateTimePicker.setLabel("", "", "", "", "");
        dateTimePicker.setTopPadding(ConvertUtils.toPx(activity, 10));
        dateTimePicker.setTopHeight(topHeight);
        dateTimePicker.setContentPadding(leftAndRight, topAndBottom);
        dateTimePicker.setTopLineColor(topLineColor);
        dateTimePicker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        dateTimePicker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        dateTimePicker.setTextColor(textSelectedColor);
        dateTimePicker.setDividerVisible(false);
        dateTimePicker.setDateRangeEnd(2111, 1, 11);
        dateTimePicker.setDateRangeStart(1900, 8, 29);
        // Starts on the snapshot from the latest getInstance call, with the hour in 0–23 form.
        dateTimePicker.setSelectedItem(year, month, day, hour, minute);
        dateTimePicker.setResetWhileWheel(false);
        dateTimePicker.setPressedTextColor(rightBtnColor);
        dateTimePicker.setOnDateTimePickListener(onPickListener);
        dateTimePicker.show();
    }

    //年月日选择器
    public void onYearMonthDayPicker(Activity activity, String title, DatePicker.OnYearMonthDayPickListener onPickListener) {
        // Same setup as the date-time picker but with only year, month and day wheels, the same
        // date range, and today's date preselected.
        picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setLabel("", "", "");
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(1900, 8, 29);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        picker.setPressedTextColor(rightBtnColor);
        picker.setOnDatePickListener(onPickListener);
        picker.show();
    }

    //年月选择器
    public void onMonthDayPicker(Activity activity, String title, DatePicker.OnYearMonthPickListener onPickListener) {
        // YEAR_MONTH mode shows only year and month wheels, so the range and selection below take
        // two values each.
        picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setLabel("", "", "");
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setPressedTextColor(rightBtnColor);
        picker.setSubmitTextColor(rightBtnColor);
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setRangeEnd(2111, 1);
        picker.setRangeStart(1900, 8);
        picker.setSelectedItem(year, month);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(onPickListener);
        picker.show();
    }

    //省市区三级联动选择器
    public void onAddressPicker(Activity activity, boolean isCity, String title, AddressPicker.OnAddressPickListener onPickListener) {
        try {
            // Reads city.json from the app assets, parses it as a list of Province objects, copies
            // it into an ArrayList and builds the picker on that list.
            ArrayList<Province> data = new ArrayList<Province>();
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            List<Province> provinces = new Gson().fromJson(json, new TypeToken<List<Province>>() {
            }.getType());
            // If the JSON parses to null, addAll throws, and the catch below handles that too.
            data.addAll(provinces);
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setTextSizeAutoFit(true);
            // When isCity is true the county wheel is hidden, so only province and city can be
            // picked.
            picker.setHideCounty(isCity);
            picker.setAnimationStyle(R.style.pop_bottom_anim);
            picker.setUseWeight(true);
            picker.setTitleText(title);
            picker.setTopPadding(ConvertUtils.toPx(activity, 10));
            picker.setTopHeight(topHeight);
            picker.setContentPadding(leftAndRight, topAndBottom);
            picker.setTopLineColor(topLineColor);
            picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
            picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
            picker.setTextColor(textSelectedColor);
            picker.setDividerVisible(false);
            picker.setPressedTextColor(rightBtnColor);
            picker.setOnAddressPickListener(onPickListener);
            picker.show();
        } catch (Exception e) {
            // Any failure here, such as a missing asset, bad JSON or a picker error, shows the
            // stack trace as a short toast, and no picker appears.
            ToastUtils.showShort(LogUtils.toStackTraceString(e));
        }
    }

    //身高选择器
    public void heightPicker(Activity activity, String title, NumberPicker.OnNumberPickListener onPickListener) {
        // Single-wheel height picker in centimeters.
        NumberPicker picker = new NumberPicker(activity);
        picker.setTextSizeAutoFit(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setPressedTextColor(rightBtnColor);

        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setOffset(2);//偏移量
        // From 145 to 200 in steps of 1 gives 56 choices; 172 is preselected and "厘米" is shown as
        // the unit.
        picker.setRange(145, 200, 1);//数字范围
        picker.setSelectedItem(172);
        picker.setLabel("厘米");
        picker.setOnNumberPickListener(onPickListener);
        picker.show();
    }

    //婚姻状况
    public void marriagePicker(Activity activity, String title, SinglePicker.OnItemPickListener<PickerEntity> onItemPickListener) {
        // The empty list is replaced at once by the Gson result from marriage.json, so the field
        // ends up holding whatever that asset parses to.
        data = new ArrayList<PickerEntity>();
        String json = JsonUtil.getJson(activity, "marriage.json");
        data = new Gson().fromJson(json, new TypeToken<List<PickerEntity>>() {
        }.getType());
        //条目选择器
        SinglePicker<PickerEntity> picker = new SinglePicker<PickerEntity>(activity, this.data);
        picker.setTextSizeAutoFit(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setPressedTextColor(rightBtnColor);
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        // Unlike the date and region pickers, tapping outside does not close the list pickers.
        picker.setCanceledOnTouchOutside(false);
        // Marriage starts on the first entry; the education, zodiac and income pickers below start
        // on index 1, the second entry.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(onItemPickListener);
        picker.show();
    }

    /**
     * One selectable list item with an id and a display title, filled in by Gson from the JSON
     * assets; it is an inner class, so each instance is tied to an enclosing PickerUtils.
     */
    public class PickerEntity implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the title, so the entity turns into its title wherever it is converted to text.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    //学历选择器
    public void educationPicker(Activity activity, String title, SinglePicker.OnItemPickListener<PickerEntity> onItemPickListener) {
        // Same flow as the marriage picker but loads education.json and preselects the second
        // entry.
        data = new ArrayList<PickerEntity>();
        String json = JsonUtil.getJson(activity, "education.json");
        data = new Gson().fromJson(json, new TypeToken<List<PickerEntity>>() {
        }.getType());
        //条目选择器
        SinglePicker<PickerEntity> picker = new SinglePicker<PickerEntity>(activity, this.data);
        picker.setTextSizeAutoFit(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setPressedTextColor(rightBtnColor);
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(onItemPickListener);

        picker.show();

    }

    //属相选择器
    public void animalPicker(Activity activity, String title, SinglePicker.OnItemPickListener<PickerEntity> onItemPickListener) {
        // Loads animal.json into the shared list and shows it with the second entry preselected.
        data = new ArrayList<PickerEntity>();
        String json = JsonUtil.getJson(activity, "animal.json");
        data = new Gson().fromJson(json, new TypeToken<List<PickerEntity>>() {
        }.getType());
        SinglePicker<PickerEntity> picker = new SinglePicker<PickerEntity>(activity, this.data);
        picker.setTextSizeAutoFit(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setPressedTextColor(rightBtnColor);
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(onItemPickListener);

        picker.show();
    }

    //年收入选择器
    public void incomePicker(Activity activity, String title, SinglePicker.OnItemPickListener<PickerEntity> onItemPickListener) {
        // Loads income.json into the shared list and shows it with the second entry preselected.
        data = new ArrayList<PickerEntity>();
        String json = JsonUtil.getJson(activity, "income.json");
        data = new Gson().fromJson(json, new TypeToken<List<PickerEntity>>() {
        }.getType());
        SinglePicker<PickerEntity> picker = new SinglePicker<PickerEntity>(activity, this.data);
        picker.setTextSizeAutoFit(true);
        picker.setAnimationStyle(R.style.pop_bottom_anim);
        picker.setUseWeight(true);
        picker.setTitleText(title);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.setTopHeight(topHeight);
        picker.setContentPadding(leftAndRight, topAndBottom);
        picker.setTopLineColor(topLineColor);
        picker.setSubmitTextColor(rightBtnColor);//确定按钮文字颜色
        picker.setCancelTextColor(leftBtnColor);//取消按钮文字颜色
        picker.setTextColor(textSelectedColor);
        picker.setDividerVisible(false);
        picker.setPressedTextColor(rightBtnColor);
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(false);
        picker.setOnItemPickListener(onItemPickListener);

        picker.show();
    }
}
