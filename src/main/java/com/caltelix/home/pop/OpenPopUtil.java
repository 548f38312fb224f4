/*
 * Holds three XPopup dialogs. OpenVip and UpLevel are centered dialogs that forward button taps to
 * a listener. SearchScreen is a partial-shadow filter panel: it reads region1.json, parses it with
 * Gson and prepends a 不限 entry with id 0 at the province, city and area levels. Three
 * RecyclerViews then drive a province, city and area selection, tracked in mProvince, mCity and
 * mArea. On confirm it reports sex, trimmed age bounds and region ids, where id 0 becomes an empty
 * string, and then dismisses.
 */
package com.caltelix.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltelix.home.R;
import com.caltelix.home.citypicker.RegionEntity;
import com.caltelix.home.citypicker.RegionEntity.CityBean;
import com.caltelix.home.citypicker.RegionEntity.CityBean.AreaBean;
import com.caltelix.home.citypicker.Utils;
import com.caltelix.home.citypicker.adapter.CityAdapter;
import com.caltelix.home.citypicker.adapter.ProvinceAdapter;
import com.caltelix.home.citypicker.adapter.ThirdAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OpenPopUtil {
    public static class OpenVip extends CenterPopupView {
        private Listener listener;

        public OpenVip(Context context, Listener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.open_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // The pay button calls the listener before dismissing, while the open button below
            // dismisses first and then calls the listener. The cancel icon only dismisses.
            findViewById(R.id.tv_pay).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.left();
                    dismiss();
                }
            });
            findViewById(R.id.tv_open).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.right();
                }
            });
            findViewById(R.id.iv_cancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public interface Listener {
            void left();
            void right();
        }
    }

    public static class UpLevel extends CenterPopupView {
        private Listener listener;

        public UpLevel(Context context, Listener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.vip_up_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Dismisses before calling submit, so the listener runs with this dialog already
            // closing.
            findViewById(R.id.tv_open).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.submit();
                }
            });
            findViewById(R.id.iv_cancle).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public interface Listener {
            void submit();
        }
    }

    public static class SearchScreen extends PartShadowPopupView {
        /**
         * The parsed region tree after dealRegionData has inserted the 不限 entries; index 0 at each
         * level is always that entry.
         */
        private List<RegionEntity> mRegionEntity;
        /**
         * The current selection at each level. These start at the 不限 entries and change only
         * through the adapters' click and data-change listeners, or on reset.
         */
        private RegionEntity mProvince;
        private CityBean mCity;
        private AreaBean mArea;

        private Context context;
        private RecyclerView mRvProvince;
        private RecyclerView mRvCity;
        private RecyclerView mRvThird;
        private EditText et_age;
        private EditText et_age2;
        private RadioGroup rg_sex;
        private RadioButton rb_man;
        private ProvinceAdapter provinceAdapter;
        private CityAdapter cityAdapter;
        private ThirdAdapter thirdAdapter;
        private submiCallBack callBack;

        public SearchScreen(Context context, submiCallBack callBack) {
            super(context);
            this.context = context;
            this.callBack = callBack;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.search_screen_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRvProvince = findViewById(R.id.rv_province);
            mRvCity = findViewById(R.id.rv_city);
            mRvThird = findViewById(R.id.rv_third);
            et_age = findViewById(R.id.et_age);
            et_age2 = findViewById(R.id.et_age2);
            rg_sex = findViewById(R.id.rg_sex);
            rb_man = findViewById(R.id.rb_man);
            // initData must run before initAdapter, because the adapters are built from
            // mRegionEntity and its first province and city.
            initData();
            initAdapter();
            findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset re-checks the man button, clears both age fields and rereads the JSON.
                    // That gives fresh, unchecked region objects and puts the three selections
                    // back at 不限 before the adapters are given the new lists.
                    rb_man.setChecked(true);
                    et_age.setText("");
                    et_age2.setText("");
                    initData();
                    provinceAdapter.setNewData(mRegionEntity);
                    cityAdapter.setNewData(mRegionEntity.get(0).getCity());
                    thirdAdapter.setNewData(mRegionEntity.get(0).getCity().get(0).getArea());
                }
            });
            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, confirm does nothing and the panel stays open.
                    if (callBack != null) {
                        // Sex is "0" when rb_man is checked and "1" for any other checked id. A
                        // region id of 0 (不限) is sent as "", while any other id is sent as its
                        // decimal string; for example, a city id of 12 is sent as "12".
                        callBack.submit(rg_sex.getCheckedRadioButtonId() == R.id.rb_man ? "0" : "1", et_age.getText().toString().trim(), et_age2.getText().toString().trim(),
                                mProvince.get_id() == 0 ? "" : String.valueOf(mProvince.get_id()), mCity.get_id() == 0 ? "" : String.valueOf(mCity.get_id()), mArea.get_id() == 0 ? "" : String.valueOf(mArea.get_id()));
                        dismiss();
                    }
                }
            });
        }

        public interface submiCallBack {
            void submit(String sex, String age1, String age2, String province_id, String city_id, String area_id);
        }

        /**
         * 初始化适配器
         */
        private void initAdapter() {
            provinceAdapter = new ProvinceAdapter(mRegionEntity);
            mRvProvince.setAdapter(provinceAdapter);
            cityAdapter = new CityAdapter(mRegionEntity.get(0).getCity());
            mRvCity.setAdapter(cityAdapter);
            thirdAdapter = new ThirdAdapter(mRegionEntity.get(0).getCity().get(0).getArea());
            mRvThird.setAdapter(thirdAdapter);

            // Clears the check flag on every province, marks the tapped one and makes it
            // mProvince, then shows its cities. mCity and mArea are not changed here; they change
            // only through the city and area listeners.
            provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The adapter's data is cast to the element type without a check; these adapters
                // are only given RegionEntity lists.
                for (RegionEntity data : (List<RegionEntity>)adapter.getData()) {
                    data.setCheck(false);
                }
                RegionEntity data = (RegionEntity) adapter.getData().get(position);
                mProvince = data;

                data.setCheck(true);
                cityAdapter.setNewData(data.getCity());
                cityAdapter.setCanListener(true);
                adapter.notifyDataSetChanged();
            });

            // Same pattern one level down: mark the tapped city, record it as mCity and load its
            // areas into the third column.
            cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (CityBean data : (List<CityBean>)adapter.getData()) {
                    data.setCheck(false);
                }
                CityBean data = (CityBean) adapter.getData().get(position);
                mCity = data;

                data.setCheck(true);
                thirdAdapter.setNewData(data.getArea());
                thirdAdapter.setCanListener(true);
                adapter.notifyDataSetChanged();
            });

            // The last level only marks and records the area, since it has nothing below it to
            // reload.
            thirdAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (AreaBean data : (List<AreaBean>)adapter.getData()) {
                    data.setCheck(false);
                }
                AreaBean data = (AreaBean) adapter.getData().get(position);
                mArea = data;

                data.setCheck(true);
                adapter.notifyDataSetChanged();
            });

            // When the city adapter reports a city through this listener, that city is marked and
            // recorded and its areas are loaded, keeping mCity and the third column in step
            // without a tap.
            cityAdapter.setOnDataChangeListener(data -> {
                data.setCheck(true);
                mCity = data;
                thirdAdapter.setNewData(data.getArea());
                thirdAdapter.notifyDataSetChanged();
            });

            thirdAdapter.setOnDataChangeListener(area -> {
                area.setCheck(true);
                mArea = area;
            });
        }

        private void initData() {
            // Reads the region JSON through Utils.getJson and parses it into a list of
            // RegionEntity using a TypeToken, so Gson builds the nested city and area beans.
            String json = Utils.getJson(getContext(), "region1.json");
            Type type = new TypeToken<ArrayList<RegionEntity>>() {
            }.getType();
            mRegionEntity = new GsonBuilder().create().fromJson(json, type);
            dealRegionData(mRegionEntity);
            // These get(0) calls cannot fail, because dealRegionData has just added a 不限 entry at
            // index 0 of every list.
            mProvince = mRegionEntity.get(0);
            mCity = mRegionEntity.get(0).getCity().get(0);
            mArea = mRegionEntity.get(0).getCity().get(0).getArea().get(0);
        }

        //PS:加全部
        private void dealRegionData(List<RegionEntity> regionEntity) {
            // The 不限 province gets an empty city list; the loop below then runs over it too and
            // adds a 不限 city with a 不限 area. That is what gives index 0 a full province, city and
            // area chain.
            RegionEntity anyProvince = new RegionEntity();
            anyProvince.set_id(0);
            anyProvince.setName("不限");
            anyProvince.setCity(new ArrayList<>());
            regionEntity.add(0, anyProvince);

            // Each parsed province must have a non-null city list and each city a non-null area
            // list, because add(0, …) is called on them directly.
            for (RegionEntity entity : regionEntity) {
                CityBean cityBean = new CityBean();
                cityBean.set_id(0);
                cityBean.setName("不限");
                cityBean.setArea(new ArrayList<>());
                // Added at index 0 so 不限 is listed first and is the default selection; its area
                // list is filled by the inner loop, which also reaches this new city.
                entity.getCity().add(0, cityBean);

                for (CityBean city : entity.getCity()) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.set_id(0);
                    areaBean.setName("不限");
                    city.getArea().add(0, areaBean);
                }
            }
        }
    }
}
