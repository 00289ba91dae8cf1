/*
 * Serializable bean describing one character: the han field with its fan, pinyin, five, ji and
 * interpretation strings, plus stroke data held in two forms.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;

public class BN_NameBase implements Serializable {

    private String fan;

    private String five;

    private String han;

    private String interpretation;

    private String ji;

    private String pinyin;

    /**
     * stroke is text while strokeValue is a separate int, and nothing here keeps the two in step,
     * so callers must set both.
     */
    private String stroke;

    /**
     * Defaults to 0 if it is never set.
     */
    private int strokeValue;

    public String getFan() {
        return this.fan;
    }

    public String getFive() {
        return this.five;
    }

    public String getHan() {
        return this.han;
    }

    public String getInterpretation() {
        return this.interpretation;
    }

    public String getJi() {
        return this.ji;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public String getStroke() {
        return this.stroke;
    }

    public int getStrokeValue() {
        return this.strokeValue;
    }

    public void setFan(String fan) {
        this.fan = fan;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public void setHan(String han) {
        this.han = han;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    public void setStrokeValue(int strokeValue) {
        this.strokeValue = strokeValue;
    }


}
