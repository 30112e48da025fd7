/*
 * Holds the height in cm and weight in kg that a BMI was computed from; the values are fixed once
 * built.
 */
package com.example.exerciseui.bean;

/**
 * The last height (cm) and weight (kg) a BMI was computed from.
 */
public class BmiResultBean {
    private double height;
    private double weight;

    public BmiResultBean(double height, double weight) {
        this.height = height;
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }
}
