/*
 * Subclasses pass only a title and a string resource id; onCreate puts both on the activity_text
 * layout, and onOptionsItemSelected finishes the activity when Up is pressed.
 */
package com.welveza.pennsylvanialotteryresults;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * A titled screen that shows one text from a string resource, with the Up arrow that closes it:
 * the prize table of a game, or the information about the app.
 */
public abstract class TextActivity extends AppCompatActivity {
    private final String title;
    /**
     * A string resource id, not text; setText(int) looks it up in the resources.
     */
    private final int text;

    protected TextActivity(String title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(title);
        // Shows the Up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_text)).setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
