package cn.dratator.gtb.android.home.homeimportantnews;

/**
 * One news plate (news/plate/list): its id and its article type name.
 */
public class HttpPlateBean {

    private int id;
    private String articleType;

    public int getId() {
        return id;
    }

    public String getArticleType() {
        return articleType;
    }
}
