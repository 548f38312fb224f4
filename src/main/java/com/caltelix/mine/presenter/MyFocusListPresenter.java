/*
 * Presenter for MyFocusListActivity. It builds a list of four MyFocusListEntity records in memory
 * and hands it to the view without making any request to MineModel.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.mine.activity.MyFocusListActivity;
import com.caltelix.mine.entity.MyFocusListEntity;

import java.util.ArrayList;
import java.util.List;

public class MyFocusListPresenter extends XPresent<MyFocusListActivity> {

    /**
     * The same four records are built on every call. They differ only in city, is_follow (0, 1, 1,
     * 0) and sex (1, 0, 0, 1); nickname, autograph, age and tag are the same in all four.
     */
    public void getListMore(boolean isRefresh, Object layout, int page, int pageSize) {
        List<MyFocusListEntity> list = new ArrayList<>();
        List<MyFocusListEntity.TagBean> tags1 = new ArrayList<>();
        List<MyFocusListEntity.TagBean> tags2 = new ArrayList<>();
        List<MyFocusListEntity.TagBean> tags3 = new ArrayList<>();
        List<MyFocusListEntity.TagBean> tags4 = new ArrayList<>();
        // One TagBean object is shared by all four tag lists, so a change made to it through any
        // record shows in all four.
        MyFocusListEntity.TagBean tagEntity = new MyFocusListEntity.TagBean();
        tagEntity.setColour("#F5DB10");
        tagEntity.setName("可爱");
        tags1.add(tagEntity);
        tags2.add(tagEntity);
        tags3.add(tagEntity);
        tags4.add(tagEntity);
        MyFocusListEntity entity1 = new MyFocusListEntity();
        entity1.setNickname("黑白");
        entity1.setAutograph("咚巴拉蹦无泵蓑笠翁");
        entity1.setIs_follow(0);
        entity1.setCity_name("临沂");
        entity1.setAge("24");
        entity1.setSex(1);
        entity1.setTag(tags1);

        MyFocusListEntity entity2 = new MyFocusListEntity();
        entity2.setNickname("黑白");
        entity2.setAutograph("咚巴拉蹦无泵蓑笠翁");
        entity2.setIs_follow(1);
        entity2.setCity_name("济南");
        entity2.setAge("24");
        entity2.setSex(0);
        entity2.setTag(tags2);

        MyFocusListEntity entity3 = new MyFocusListEntity();
        entity3.setNickname("黑白");
        entity3.setAutograph("咚巴拉蹦无泵蓑笠翁");
        entity3.setIs_follow(1);
        entity3.setCity_name("青岛");
        entity3.setAge("24");
        entity3.setSex(0);
        entity3.setTag(tags3);

        MyFocusListEntity entity4 = new MyFocusListEntity();
        entity4.setNickname("黑白");
        entity4.setAutograph("咚巴拉蹦无泵蓑笠翁");
        entity4.setIs_follow(0);
        entity4.setCity_name("日照");
        entity4.setAge("24");
        entity4.setSex(1);
        entity4.setTag(tags4);

        list.add(entity1);
        list.add(entity2);
        list.add(entity3);
        list.add(entity4);

        // The list is delivered synchronously inside this call, so the view receives it before
        // getListMore returns, and getV() must return a view at this point.
        getV().getListSuccess(list);

    }
}
