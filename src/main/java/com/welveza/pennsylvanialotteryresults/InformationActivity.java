/*
 * The shared text screen, titled "Information", showing the information_text string resource.
 */
package com.welveza.pennsylvanialotteryresults;

/**
 * About the app: what it shows, and that its results are for information only.
 */
public class InformationActivity extends TextActivity {
    public InformationActivity() {
        super("Information", R.string.information_text);
    }
}
