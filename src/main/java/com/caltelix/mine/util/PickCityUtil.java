/*
 * Loads a province-city-area list from region1.json on a worker thread and shows a three-column
 * picker whose choice goes to the creating context as names and codes. start() sends a message to
 * MyHandler. With no data loaded, it starts one parse thread, which builds parallel name and id
 * lists plus code-to-name maps and then posts success. On success the handler builds the picker
 * once and shows it, and later start() calls reuse the parsed lists. The static thread field is
 * shared by all instances and is cleared on success or failure so that a new load can start.
 */
package com.caltelix.mine.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import bq.lm.com.component_base.util.JsonUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class PickCityUtil {

    /**
     * Message codes for MyHandler: start loading, show the picker, report a parse failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Static, so it is shared across every PickCityUtil; while it is non-null, MSG_LOAD_DATA
     * starts no new parse thread.
     */
    private static Thread thread;
    private Context context;

    private MyHandler mHandler;
    private pickCityListener pickCityListener;
    /**
     * Name lists for the picker columns and id lists at matching indices:
     * options2ItemsId.get(i).get(j) is the code of the city shown at options2Items.get(i).get(j),
     * and the same holds one level down for areas.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsId = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * Code-to-name maps for each level, filled during parsing; a repeated code keeps the last name
     * put.
     */
    private HashMap<String, String> province = new HashMap<>();
    private HashMap<String, String> city = new HashMap<>();
    private HashMap<String, String> area = new HashMap<>();


    ///////////////////////////////////////////////////////////////////////////
    // 主要流程
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 创建处理器并设置选择监听器
     *
     * @param context 上下文，需实现 pickCityListener
     */
    public PickCityUtil(Context context) {
        mHandler = new MyHandler((Activity) this.context);
        this.context = context;
        // Throws ClassCastException unless the context implements pickCityListener.
        pickCityListener = (PickCityUtil.pickCityListener) context;
    }

    /**
     * 开始
     */
    public void start() {
        // A non-empty province list means a parse already finished, so the picker is shown without
        // reading the file again.
        if (options1Items.size() > 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    /**
     * 选择地址
     */
    private void select() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The three indices address the parallel id lists; e.g. choices 0, 1, 2 give
                    // the province code from options1Items[0], the city code from
                    // options2ItemsId[0][1] and the area code from options3ItemsId[0][1][2]. Names
                    // are then looked up by code.
                    String p_code = options1Items.get(options1).get_id();
                    String c_code = options2ItemsId.get(options1).get(option2);
                    String a_code = options3ItemsId.get(options1).get(option2).get(options3);

                    pickCityListener.pickCityData(province.get(p_code), p_code, city.get(c_code), c_code, area.get(a_code), a_code);
                }
            })
                    .setTitleText("请选择地区")
                    .setTextColorCenter(0xFF0EBB9D)
                    .setContentTextSize(15)
                    .setTitleSize(16)
                    .setCancelColor(0xFF666666)
                    .setCancelText("取消")
                    .setSubmitColor(0xFF0EBB9D)
                    .setSubmitText("确定")
                    .setSubCalSize(13)
                    .setDividerColor(0xFFFFFFFF)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setOutSideCancelable(true)
                    .build();
            // Data is set only when the picker is first built; later calls reuse the same view and
            // lists.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }

        pvOptions.show();
    }

    /**
     * 初始化 JSON 数据
     */
    private void initJsonData() {
        // Runs on the worker thread; the lists and maps it fills are read by select on the
        // handler's thread after MSG_LOAD_SUCCESS arrives.
        ArrayList<CityJsonBean> jsonBean;
        jsonBean = parseData(JsonUtil.getJson(context, "region1.json"));

        options1Items = jsonBean;

        //选项1
        for (int i = 0; i < jsonBean.size(); i++) {
            province.put(options1Items.get(i).get_id(), options1Items.get(i).getName());
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Region = new ArrayList<>();
            ArrayList<ArrayList<String>> options3RegionId = new ArrayList<>();
            //选项2
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                String cityName = jsonBean.get(i).getCity().get(j).getName();
                String cityCode = jsonBean.get(i).getCity().get(j).get_id();
                city.put(jsonBean.get(i).getCity().get(j).get_id(), cityName);
                cityList.add(cityName);
                idList.add(cityCode);
                ArrayList<String> cityAreaList = new ArrayList<>();
                ArrayList<String> cityAreaId = new ArrayList<>();
                // A city with no areas gets one blank name and a blank id, so its third column is not
                // empty and picking it gives a blank area.
                if (jsonBean.get(i).getCity().get(j).getArea().size() == 0) {
                    cityAreaList.add("");
                    cityAreaId.add("");
                    area.put("", "");
                }
                //选项3
                for (int k = 0; k < jsonBean.get(i).getCity().get(j).getArea().size(); k++) {
                    String AreaName = jsonBean.get(i).getCity().get(j).getArea().get(k).getName();
                    String AreaCode = jsonBean.get(i).getCity().get(j).getArea().get(k).get_id();
                    area.put(jsonBean.get(i).getCity().get(j).getArea().get(k).get_id(), AreaName);
                    cityAreaList.add(AreaName);
                    cityAreaId.add(AreaCode);
                }
                options3Region.add(cityAreaList);
                options3RegionId.add(cityAreaId);
            }
            // Each province adds exactly one entry to all four nested lists, keeping their indices
            // aligned with options1Items.
            options2Items.add(cityList);
            options2ItemsId.add(idList);
            options3Items.add(options3Region);
            options3ItemsId.add(options3RegionId);
        }
        // A parse that read nothing has posted MSG_LOAD_FAILED instead.
        if (jsonBean.size() > 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * Turns JSON array text into beans one element at a time via Gson; on any exception it posts
     * MSG_LOAD_FAILED and returns the beans read before the error, possibly none.
     */
    public ArrayList<CityJsonBean> parseData(String result) {
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Handler() binds to the Looper of the thread that creates PickCityUtil, so select and the
     * toast run there, while parsing runs on the thread this handler starts.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = reference.get();
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();  // 子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;

                // Clearing thread lets a later MSG_LOAD_DATA start a fresh parse.
                case MSG_LOAD_SUCCESS:
                    select();
                    thread = null;
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtils.showShort("解析数据失败");
                    thread = null;
                    break;
            }
        }
    }

    /**
     * Receives the chosen names and codes of all three levels; for a city with no areas, both area
     * values are blank strings.
     */
    public interface pickCityListener {
        void pickCityData(String p_name, String p_code, String c_name, String c_code, String a_name, String a_code);
    }

}
