/*
 * Adds a seventh number, n7, to the six inherited fields; getN7 returns null until setN7 is
 * called.
 */
package com.welveza.pennsylvanialotteryresults.Models;

/**
 * One past draw with up to seven numbers and its date: the six of a Match_6 draw and a seventh.
 * The history screens of the games other than Match 6 use it too.
 */
public class Mega_millions extends Match_6 {
    private String n7;

    public String getN7() {
        return n7;
    }

    public void setN7(String n7) {
        this.n7 = n7;
    }
}
