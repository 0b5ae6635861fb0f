package com.quanonix.jdq.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question category of the help centre. Serializable because it is passed to
 * ProblemDetailsActivity in a Bundle. The list starts empty, so a category that never arrived
 * shows no rows.
 */
public class QuestionEntity implements Serializable {
    private String typeName;
    private List<QuestionContentDTOListBean> questionContentDTOList = new ArrayList<>();

    public String getTypeName() {
        return typeName;
    }

    public List<QuestionContentDTOListBean> getQuestionContentDTOList() {
        return questionContentDTOList;
    }

    public static class QuestionContentDTOListBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
