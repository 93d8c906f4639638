/*
 * Maps tags as a list of lists. Index the outer list by rating after checking that the index is
 * below its size, then read id and title from each tag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Evaluation tags, one group for each star rating (rs.get(rating)).
 */
public class GetEvaluateTag_Bean {

    private List<List<RsBean>> rs;

    public List<List<RsBean>> getRs() {
        return rs;
    }

    public static class RsBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
