/*
 * Holds one stage's validation result as Gson reads it from the JSON keys StageName and Sections,
 * and turns the messages of its sections into a bulleted block of text.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import ipo.ui.StringHelper;

import java.util.List;

public class StageValidation {

    @SerializedName(value = "Sections")
    private List<StageSection> sections;

    @SerializedName(value = "StageName")
    private String stageName;

    public List<StageSection> getSections() {
        return sections;
    }

    public String getStageName() {
        return stageName;
    }

    public String getValidationMessage() {
        StringBuilder stringBuilder = new StringBuilder();

        for (StageSection section: getSections()) {
            stringBuilder = stringBuilder.append(StringHelper.newStringBuilder("\u2022 ").append(section.getMessage()).append("\n").toString());
        }

        return String.valueOf(stringBuilder);
    }

    public void setSections(List<StageSection> sections) {
        this.sections = sections;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * One entry of the Sections array; getValidationMessage reads only its message.
     */
    public static class StageSection {

        @SerializedName(value = "IsStage")
        private boolean isStage;

        @SerializedName(value = "Message")
        private String message;

        @SerializedName(value = "StageKey")
        private String stageKey;

        public String getMessage() {
            return message;
        }

        public String getStageKey() {
            return stageKey;
        }

        public boolean isStage() {
            return isStage;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStage(boolean stage) {
            isStage = stage;
        }

        public void setStageKey(String stageKey) {
            this.stageKey = stageKey;
        }
    }
}
