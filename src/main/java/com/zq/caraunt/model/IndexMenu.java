/*
 * Describes one menu entry as an int id, an image resource and a display name, and builds two
 * fixed menu lists from such entries. GetUserMenus returns four entries and GetCompanyMenus
 * returns one. Each entry takes its id from a UserMenuEnum constant through GetMenuValue, so a
 * caller holding an entry can match its id back to that constant.
 */
package com.zq.caraunt.model;

import com.zq.caraunt.R;
import com.zq.caraunt.enums.UserMenuEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexMenu implements Serializable {
    /**
     * Fixed serial version, so Java serialization does not derive a new one from the class shape
     * when compatible changes are made.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Holds an int resource id taken from R.drawable, not an image path or URL.
     */
    private int image;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Builds a new list on every call, so a caller may change it without affecting later calls.
     * Entries are added in a fixed order, 收藏, 关注, 易推, 精致汕头, so list positions 0 to 3 follow that
     * order.
     */
    public static List<IndexMenu> GetUserMenus(){
        List<IndexMenu> indexMenus = new ArrayList<IndexMenu>();
        IndexMenu indexMenu = new IndexMenu();
        indexMenu = new IndexMenu();
        indexMenu.setId(UserMenuEnum.Preferent.GetMenuValue());
        indexMenu.setImage(R.drawable.icon_yonghu_shoucang2_2x);
        indexMenu.setName("收藏");
        indexMenus.add(indexMenu);
        indexMenu = new IndexMenu();
        indexMenu.setId(UserMenuEnum.Attention.GetMenuValue());
        indexMenu.setImage(R.drawable.icon_yonghu_guanzhu2_2x);
        indexMenu.setName("关注");
        indexMenus.add(indexMenu);

        indexMenu = new IndexMenu();
        indexMenu.setId(UserMenuEnum.GoEtui.GetMenuValue());
        indexMenu.setImage(R.drawable.icon_yonghu_yitui_);
        indexMenu.setName("易推");
        indexMenus.add(indexMenu);

        indexMenu = new IndexMenu();
        indexMenu.setId(UserMenuEnum.JZST.GetMenuValue());
        indexMenu.setImage(R.drawable.icon_yituipindao_jingzhishantou_2x);
        indexMenu.setName("精致汕头");
        indexMenus.add(indexMenu);

        return indexMenus;
    }
    /**
     * Returns a new single-entry list holding the 活动 entry, whose id comes from
     * UserMenuEnum.ChouJiang.
     */
    public static List<IndexMenu> GetCompanyMenus(){
        List<IndexMenu> indexMenus = new ArrayList<IndexMenu>();
        IndexMenu indexMenu = new IndexMenu();
        indexMenu.setId(UserMenuEnum.ChouJiang.GetMenuValue());
        indexMenu.setImage(R.drawable.icon_huodong);
        indexMenu.setName("活动");
        indexMenus.add(indexMenu);


        return indexMenus;
    }
}
