/*
 * Shows the first draw listed for each lottery game on one screen. callAPI fetches one JSON array
 * with Volley and copies each game's values into TextViews that setTextViews bound beforehand.
 * onCreate fixes that order: it binds the views, then queues the request, and a loading dialog
 * stays open until the success listener or the error listener closes it. Twenty click handlers
 * check connectivity through the shared InternetCheking instance, then open a history or prize
 * activity or show a warning instead. The options menu opens an information screen, a share
 * chooser or the store page, and a banner ad is requested on every create and resume.
 */
package com.welveza.pennsylvanialotteryresults;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.welveza.pennsylvanialotteryresults.Historical.Cash5HitoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Cash_4_lifeHitoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Match6HitoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Mega_millionsHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_2_eveningHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_2_middayHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_3_eveningHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_4_eveningHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_4_middayHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_5_eveningHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Pick_5_middayHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Power_ballHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.Treasure_huntHitoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Historical.pick_3_middayHistoriqueActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Cash4lifePrizeActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Cash5PrizeActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Match6PrizeActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Mega_millionsPrizeActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Power_ballPrizeActivity;
import com.welveza.pennsylvanialotteryresults.Prize.Treasure_huntPrizeActivity;
import com.welveza.pennsylvanialotteryresults.Utils.GlobalVariable;
import com.welveza.pennsylvanialotteryresults.Utils.InternetCheking;
import com.welveza.pennsylvanialotteryresults.Utils.Message;
import com.welveza.pennsylvanialotteryresults.Utils.ToAppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one TextView field per value the response carries, grouped by game. The fields are null
 * until setTextViews runs and are written only by the success listener in callAPI.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled from the first element of the "mega_millions" array: n1 to n7, then jackpot,
     * tirage_du and prochain_tirage. Each JSON key matches the field suffix, but prochain_tirage
     * binds to the view id ending in nextdraw.
     */
    private TextView textView_mega_millions_n1, textView_mega_millions_n2, textView_mega_millions_n3,
            textView_mega_millions_n4, textView_mega_millions_n5, textView_mega_millions_n6,
            textView_mega_millions_n7, textView_mega_millions_jackpot, textView_mega_millions_tirage_du,
            textView_mega_millions_prochain_tirage;
    /**
     * Fed from the JSON key "power_ball", not "powerball". It uses the same ten keys as the group
     * above: n1 to n7 plus jackpot, tirage_du and prochain_tirage.
     */
    private TextView textView_powerball_n1, textView_powerball_n2, textView_powerball_n3,
            textView_powerball_n4, textView_powerball_n5, textView_powerball_n6,
            textView_powerball_n7, textView_powerball_jackpot, textView_powerball_tirage_du, textView_powerball_prochain_tirage;
    /**
     * Read from "cash_4_life". This group has six numbers and no jackpot field, so the listener
     * reads no jackpot key for it.
     */
    private TextView textView_cash4life_n1, textView_cash4life_n2, textView_cash4life_n3,
            textView_cash4life_n4, textView_cash4life_n5, textView_cash4life_n6,
            textView_cash4life_tirage_du, textView_cash4life_prochain_tirage;
    /**
     * Read from "match_6": six numbers plus jackpot, tirage_du and prochain_tirage.
     */
    private TextView textView_match6_n1, textView_match6_n2, textView_match6_n3,
            textView_match6_n4, textView_match6_n5, textView_match6_n6, textView_match6_jackpot,
            textView_match6_tirage_du, textView_match6_prochain_tirage;
    /**
     * Read from "cash_5": five numbers plus jackpot and the two draw fields.
     */
    private TextView textView_cash5_n1, textView_cash5_n2, textView_cash5_n3,
            textView_cash5_n4, textView_cash5_n5, textView_cash5_jackpot,
            textView_cash5_tirage_du, textView_cash5_prochain_tirage;
    /**
     * Read from "treasure_hunt", with the same shape as the cash5 group: five numbers, a jackpot
     * and the two draw fields.
     */
    private TextView textView_treasure_hunt_n1, textView_treasure_hunt_n2, textView_treasure_hunt_n3,
            textView_treasure_hunt_n4, textView_treasure_hunt_n5, textView_treasure_hunt_jackpot,
            textView_treasure_hunt_tirage_du, textView_treasure_hunt_prochain_tirage;
    /**
     * The midday groups read keys ending in _day, not _midday. This one takes "pick_5_day", with
     * n1 to n6 and no jackpot.
     */
    private TextView textView_pick_5_midday_n1, textView_pick_5_midday_n2, textView_pick_5_midday_n3,
            textView_pick_5_midday_n4, textView_pick_5_midday_n5, textView_pick_5_midday_n6,
            textView_pick_5_midday_tirage_du, textView_pick_5_midday_prochain_tirage;
    /**
     * Read from "pick_5_evening", n1 to n6, with no jackpot.
     */
    private TextView textView_pick_5_evening_n1, textView_pick_5_evening_n2, textView_pick_5_evening_n3,
            textView_pick_5_evening_n4, textView_pick_5_evening_n5, textView_pick_5_evening_n6,
            textView_pick_5_evening_tirage_du, textView_pick_5_evening_prochain_tirage;
    /**
     * Read from "pick_4_day", n1 to n5.
     */
    private TextView textView_pick_4_midday_n1, textView_pick_4_midday_n2, textView_pick_4_midday_n3,
            textView_pick_4_midday_n4, textView_pick_4_midday_n5,
            textView_pick_4_midday_tirage_du, textView_pick_4_midday_prochain_tirage;
    /**
     * Read from "pick_4_evening", n1 to n5.
     */
    private TextView textView_pick_4_evening_n1, textView_pick_4_evening_n2, textView_pick_4_evening_n3,
            textView_pick_4_evening_n4, textView_pick_4_evening_n5,
            textView_pick_4_evening_tirage_du, textView_pick_4_evening_prochain_tirage;
    /**
     * Read from "pick_3_day", n1 to n4.
     */
    private TextView textView_pick_3_midday_n1, textView_pick_3_midday_n2, textView_pick_3_midday_n3,
            textView_pick_3_midday_n4,
            textView_pick_3_midday_tirage_du, textView_pick_3_midday_prochain_tirage;
    /**
     * Read from "pick_3_evening", n1 to n4.
     */
    private TextView textView_pick_3_evening_n1, textView_pick_3_evening_n2, textView_pick_3_evening_n3,
            textView_pick_3_evening_n4,
            textView_pick_3_evening_tirage_du, textView_pick_3_evening_prochain_tirage;
    /**
     * Read from "pick_2_day", n1 to n3. Each pick group has one more n field than the digit in its
     * name. A field added here also needs its findViewById call in setTextViews and its setText
     * call in the listener.
     */
    private TextView textView_pick_2_midday_n1, textView_pick_2_midday_n2, textView_pick_2_midday_n3,
            textView_pick_2_midday_tirage_du, textView_pick_2_midday_prochain_tirage;
    /**
     * Read from "pick_2_evening", n1 to n3.
     */
    private TextView textView_pick_2_evening_n1, textView_pick_2_evening_n2, textView_pick_2_evening_n3,
            textView_pick_2_evening_tirage_du, textView_pick_2_evening_prochain_tirage;
    /**
     * Created once in onCreate with this activity. Every navigation handler queries it before
     * starting another screen.
     */
    InternetCheking internetCheking;
    /**
     * Touched only by requestNewInterstitial, which loads an ad request into it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Lays out the screen, binds every TextView, then queues the results request. setTextViews
     * must run before any response is handled, because the success listener calls setText on those
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setTextViews and the AdView lookup, since findViewById searches only
        // the inflated layout and returns null before it exists.
        setContentView(R.layout.activity_main);
        ToAppCompatActivity.Open(MainActivity.this);
        // Passing the activity gives the checker a Context. The same instance serves all twenty
        // handlers for this activity's lifetime.
        internetCheking= new InternetCheking(this);

        // Increments the static counter in GlobalVariable on every creation, so a rotation or
        // other recreation counts again.
        GlobalVariable.count++;

        setTextViews();
        // Called on every onCreate, so each recreation shows the loading dialog and sends a fresh
        // request. Nothing is kept in the activity between creations.
        callAPI();

        // Starts the ads SDK with the banner_ad_unit_id string resource before the banner below is
        // loaded.
        MobileAds.initialize(this,
                getResources().getString(R.string.banner_ad_unit_id));
        // The cast succeeds only if R.id.adView in activity_main is an AdView. The request built
        // next carries no targeting or test-device settings.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
	  /**
	   * Runs after onCreate on first launch, and again each time the activity returns to the
	   * foreground. Each run repeats the SDK start and requests a new banner.
	   */
	  @Override
    protected void onResume() {
		super.onResume();
        MobileAds.initialize(this,
                getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows a loading dialog, then builds a JsonArrayRequest whose two listeners both end by
     * closing that dialog. Each of the three exits closes it: full success, an exception while
     * parsing, and a Volley error.
     */
    private void callAPI() {

        // Passing only the URL and the two listeners to JsonArrayRequest makes it a GET with no
        // body.
        String API_URL = "http://lotto-api.example/loto_usa_api/Api/getLastPennsylvania";
        // Shown before the request is queued, so it is up even if the answer arrives quickly.
        Message.showLoadingDialog("Loading, Please wait...", this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Only index 0 of the top-level array is read. An empty array makes
                            // getJSONObject throw a JSONException, which lands in the catch below,
                            // and its message is shown.
                            JSONObject output = response.getJSONObject(0);

                            // Every game block uses getJSONArray and getString, which throw on a
                            // missing key or wrong type instead of returning a default. One absent
                            // field therefore aborts the rest of the method.
                            JSONArray mega_millions = output.getJSONArray("mega_millions");
                            // Each setText re-reads element 0 of the game array. Only the first
                            // entry is displayed, and later entries are ignored.
                            textView_mega_millions_n1.setText(mega_millions.getJSONObject(0).getString("n1"));
                            textView_mega_millions_n2.setText(mega_millions.getJSONObject(0).getString("n2"));
                            textView_mega_millions_n3.setText(mega_millions.getJSONObject(0).getString("n3"));
                            textView_mega_millions_n4.setText(mega_millions.getJSONObject(0).getString("n4"));
                            textView_mega_millions_n5.setText(mega_millions.getJSONObject(0).getString("n5"));
                            textView_mega_millions_n6.setText(mega_millions.getJSONObject(0).getString("n6"));
                            textView_mega_millions_n7.setText(mega_millions.getJSONObject(0).getString("n7"));
                            // For example, if mega_millions[0] lacks "jackpot", n1 to n7 are
                            // already shown. The exception then skips tirage_du, prochain_tirage
                            // and every later game, and those views keep their layout text while
                            // the error dialog appears.
                            textView_mega_millions_jackpot.setText(mega_millions.getJSONObject(0).getString("jackpot"));
                            textView_mega_millions_tirage_du.setText(mega_millions.getJSONObject(0).getString("tirage_du"));
                            textView_mega_millions_prochain_tirage.setText(mega_millions.getJSONObject(0).getString("prochain_tirage"));

                            // The JSON key is "power_ball" while the field names say powerball.
                            // Renaming either side must keep this key string exactly as the server
                            // sends it.
                            JSONArray powerball = output.getJSONArray("power_ball");
                            textView_powerball_n1.setText(powerball.getJSONObject(0).getString("n1"));
                            textView_powerball_n2.setText(powerball.getJSONObject(0).getString("n2"));
                            textView_powerball_n3.setText(powerball.getJSONObject(0).getString("n3"));
                            textView_powerball_n4.setText(powerball.getJSONObject(0).getString("n4"));
                            textView_powerball_n5.setText(powerball.getJSONObject(0).getString("n5"));
                            textView_powerball_n6.setText(powerball.getJSONObject(0).getString("n6"));
                            textView_powerball_n7.setText(powerball.getJSONObject(0).getString("n7"));
                            textView_powerball_jackpot.setText(powerball.getJSONObject(0).getString("jackpot"));
                            textView_powerball_tirage_du.setText(powerball.getJSONObject(0).getString("tirage_du"));
                            textView_powerball_prochain_tirage.setText(powerball.getJSONObject(0).getString("prochain_tirage"));

                            // No jackpot is read for cash_4_life, only n1 to n6 and the two draw
                            // fields, matching its group of views.
                            JSONArray cash4life = output.getJSONArray("cash_4_life");
                            textView_cash4life_n1.setText(cash4life.getJSONObject(0).getString("n1"));
                            textView_cash4life_n2.setText(cash4life.getJSONObject(0).getString("n2"));
                            textView_cash4life_n3.setText(cash4life.getJSONObject(0).getString("n3"));
                            textView_cash4life_n4.setText(cash4life.getJSONObject(0).getString("n4"));
                            textView_cash4life_n5.setText(cash4life.getJSONObject(0).getString("n5"));
                            textView_cash4life_n6.setText(cash4life.getJSONObject(0).getString("n6"));
                            textView_cash4life_tirage_du.setText(cash4life.getJSONObject(0).getString("tirage_du"));
                            textView_cash4life_prochain_tirage.setText(cash4life.getJSONObject(0).getString("prochain_tirage"));

                            // Midday values come from keys ending in _day, so "pick_2_day" feeds
                            // the pick_2_midday views. The same mapping holds for pick_3, pick_4
                            // and pick_5.
                            JSONArray pick_2_midday = output.getJSONArray("pick_2_day");
                            textView_pick_2_midday_n1.setText(pick_2_midday.getJSONObject(0).getString("n1"));
                            textView_pick_2_midday_n2.setText(pick_2_midday.getJSONObject(0).getString("n2"));
                            textView_pick_2_midday_n3.setText(pick_2_midday.getJSONObject(0).getString("n3"));
                            textView_pick_2_midday_tirage_du.setText(pick_2_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick_2_midday_prochain_tirage.setText(pick_2_midday.getJSONObject(0).getString("prochain_tirage"));

                            // Evening keys keep the _evening suffix, matching the field names.
                            JSONArray pick_2_evening = output.getJSONArray("pick_2_evening");
                            textView_pick_2_evening_n1.setText(pick_2_evening.getJSONObject(0).getString("n1"));
                            textView_pick_2_evening_n2.setText(pick_2_evening.getJSONObject(0).getString("n2"));
                            textView_pick_2_evening_n3.setText(pick_2_evening.getJSONObject(0).getString("n3"));
                            textView_pick_2_evening_tirage_du.setText(pick_2_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick_2_evening_prochain_tirage.setText(pick_2_evening.getJSONObject(0).getString("prochain_tirage"));

                            // Pick_3 blocks read four number keys, n1 to n4, plus the two draw
                            // fields.
                            JSONArray pick_3_midday = output.getJSONArray("pick_3_day");
                            textView_pick_3_midday_n1.setText(pick_3_midday.getJSONObject(0).getString("n1"));
                            textView_pick_3_midday_n2.setText(pick_3_midday.getJSONObject(0).getString("n2"));
                            textView_pick_3_midday_n3.setText(pick_3_midday.getJSONObject(0).getString("n3"));
                            textView_pick_3_midday_n4.setText(pick_3_midday.getJSONObject(0).getString("n4"));
                            textView_pick_3_midday_tirage_du.setText(pick_3_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick_3_midday_prochain_tirage.setText(pick_3_midday.getJSONObject(0).getString("prochain_tirage"));

                            JSONArray pick_3_evening = output.getJSONArray("pick_3_evening");
                            textView_pick_3_evening_n1.setText(pick_3_evening.getJSONObject(0).getString("n1"));
                            textView_pick_3_evening_n2.setText(pick_3_evening.getJSONObject(0).getString("n2"));
                            textView_pick_3_evening_n3.setText(pick_3_evening.getJSONObject(0).getString("n3"));
                            textView_pick_3_evening_n4.setText(pick_3_evening.getJSONObject(0).getString("n4"));
                            textView_pick_3_evening_tirage_du.setText(pick_3_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick_3_evening_prochain_tirage.setText(pick_3_evening.getJSONObject(0).getString("prochain_tirage"));

                            // Pick_4 blocks read n1 to n5 plus the two draw fields.
                            JSONArray pick_4_midday = output.getJSONArray("pick_4_day");
                            textView_pick_4_midday_n1.setText(pick_4_midday.getJSONObject(0).getString("n1"));
                            textView_pick_4_midday_n2.setText(pick_4_midday.getJSONObject(0).getString("n2"));
                            textView_pick_4_midday_n3.setText(pick_4_midday.getJSONObject(0).getString("n3"));
                            textView_pick_4_midday_n4.setText(pick_4_midday.getJSONObject(0).getString("n4"));
                            textView_pick_4_midday_n5.setText(pick_4_midday.getJSONObject(0).getString("n5"));
                            textView_pick_4_midday_tirage_du.setText(pick_4_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick_4_midday_prochain_tirage.setText(pick_4_midday.getJSONObject(0).getString("prochain_tirage"));

                            JSONArray pick_4_evening = output.getJSONArray("pick_4_evening");
                            textView_pick_4_evening_n1.setText(pick_4_evening.getJSONObject(0).getString("n1"));
                            textView_pick_4_evening_n2.setText(pick_4_evening.getJSONObject(0).getString("n2"));
                            textView_pick_4_evening_n3.setText(pick_4_evening.getJSONObject(0).getString("n3"));
                            textView_pick_4_evening_n4.setText(pick_4_evening.getJSONObject(0).getString("n4"));
                            textView_pick_4_evening_n5.setText(pick_4_evening.getJSONObject(0).getString("n5"));
                            textView_pick_4_evening_tirage_du.setText(pick_4_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick_4_evening_prochain_tirage.setText(pick_4_evening.getJSONObject(0).getString("prochain_tirage"));

                            // Pick_5 blocks read n1 to n6 plus the two draw fields.
                            JSONArray pick_5_midday = output.getJSONArray("pick_5_day");
                            textView_pick_5_midday_n1.setText(pick_5_midday.getJSONObject(0).getString("n1"));
                            textView_pick_5_midday_n2.setText(pick_5_midday.getJSONObject(0).getString("n2"));
                            textView_pick_5_midday_n3.setText(pick_5_midday.getJSONObject(0).getString("n3"));
                            textView_pick_5_midday_n4.setText(pick_5_midday.getJSONObject(0).getString("n4"));
                            textView_pick_5_midday_n5.setText(pick_5_midday.getJSONObject(0).getString("n5"));
                            textView_pick_5_midday_n6.setText(pick_5_midday.getJSONObject(0).getString("n6"));
                            textView_pick_5_midday_tirage_du.setText(pick_5_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick_5_midday_prochain_tirage.setText(pick_5_midday.getJSONObject(0).getString("prochain_tirage"));

                            JSONArray pick_5_evening = output.getJSONArray("pick_5_evening");
                            textView_pick_5_evening_n1.setText(pick_5_evening.getJSONObject(0).getString("n1"));
                            textView_pick_5_evening_n2.setText(pick_5_evening.getJSONObject(0).getString("n2"));
                            textView_pick_5_evening_n3.setText(pick_5_evening.getJSONObject(0).getString("n3"));
                            textView_pick_5_evening_n4.setText(pick_5_evening.getJSONObject(0).getString("n4"));
                            textView_pick_5_evening_n5.setText(pick_5_evening.getJSONObject(0).getString("n5"));
                            textView_pick_5_evening_n6.setText(pick_5_evening.getJSONObject(0).getString("n6"));
                            textView_pick_5_evening_tirage_du.setText(pick_5_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick_5_evening_prochain_tirage.setText(pick_5_evening.getJSONObject(0).getString("prochain_tirage"));

                            // treasure_hunt and cash_5 share one shape: five numbers, a jackpot
                            // and the two draw fields.
                            JSONArray treasure_hunt = output.getJSONArray("treasure_hunt");
                            textView_treasure_hunt_n1.setText(treasure_hunt.getJSONObject(0).getString("n1"));
                            textView_treasure_hunt_n2.setText(treasure_hunt.getJSONObject(0).getString("n2"));
                            textView_treasure_hunt_n3.setText(treasure_hunt.getJSONObject(0).getString("n3"));
                            textView_treasure_hunt_n4.setText(treasure_hunt.getJSONObject(0).getString("n4"));
                            textView_treasure_hunt_n5.setText(treasure_hunt.getJSONObject(0).getString("n5"));
                            textView_treasure_hunt_jackpot.setText(treasure_hunt.getJSONObject(0).getString("jackpot"));
                            textView_treasure_hunt_tirage_du.setText(treasure_hunt.getJSONObject(0).getString("tirage_du"));
                            textView_treasure_hunt_prochain_tirage.setText(treasure_hunt.getJSONObject(0).getString("prochain_tirage"));

                            // Games are read in a fixed order, so a failure in any earlier block
                            // leaves cash_5 and match_6 unfilled.
                            JSONArray cash5 = output.getJSONArray("cash_5");
                            textView_cash5_n1.setText(cash5.getJSONObject(0).getString("n1"));
                            textView_cash5_n2.setText(cash5.getJSONObject(0).getString("n2"));
                            textView_cash5_n3.setText(cash5.getJSONObject(0).getString("n3"));
                            textView_cash5_n4.setText(cash5.getJSONObject(0).getString("n4"));
                            textView_cash5_n5.setText(cash5.getJSONObject(0).getString("n5"));
                            textView_cash5_jackpot.setText(cash5.getJSONObject(0).getString("jackpot"));
                            textView_cash5_tirage_du.setText(cash5.getJSONObject(0).getString("tirage_du"));
                            textView_cash5_prochain_tirage.setText(cash5.getJSONObject(0).getString("prochain_tirage"));

                            // match_6 is the last block, so reaching its final setText means every
                            // game was read.
                            JSONArray match6 = output.getJSONArray("match_6");
                            textView_match6_n1.setText(match6.getJSONObject(0).getString("n1"));
                            textView_match6_n2.setText(match6.getJSONObject(0).getString("n2"));
                            textView_match6_n3.setText(match6.getJSONObject(0).getString("n3"));
                            textView_match6_n4.setText(match6.getJSONObject(0).getString("n4"));
                            textView_match6_n5.setText(match6.getJSONObject(0).getString("n5"));
                            textView_match6_n6.setText(match6.getJSONObject(0).getString("n6"));
                            textView_match6_jackpot.setText(match6.getJSONObject(0).getString("jackpot"));
                            textView_match6_tirage_du.setText(match6.getJSONObject(0).getString("tirage_du"));
                            textView_match6_prochain_tirage.setText(match6.getJSONObject(0).getString("prochain_tirage"));

                            // The dialog closes only after every block succeeds, so it covers the
                            // whole fill.
                            Message.closeDialog();
                        } catch (Exception ex) {
                            // Any exception in the try ends here, including a JSONException from a
                            // missing key or a NullPointerException from an unbound view. The
                            // dialog is closed first, then the exception's own message is shown.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), MainActivity.this);
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on transport failures and on non-success HTTP replies. It is also
                // reached when the body is not a JSON array, since Volley parses before delivery.
                // The dialog is closed and the fixed internet_error text is shown instead of the
                // VolleyError details.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
            }
        });

        // All screens share the process's one queue, so a recreated activity starts no new threads.
        RequestQueue requestQueue = GlobalVariable.getRequestQueue(this);
        // Adding the request returns at once, so callAPI finishes while the request runs. One of
        // the two listeners later closes the dialog.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Takes a View so it fits the android:onClick signature; the view itself is ignored. When
     * InternetCheking reports no connection, a warning with the internet_checking text is shown
     * and no screen opens. Otherwise the matching history activity starts.
     */
    public void historiqueMegaMillions(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class));
    }

    /**
     * Uses the same gate as the history handlers but opens the prize screen. Only six games have
     * prize handlers, and the pick games have none.
     */
    public void prizeMegaMillions(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Mega_millionsPrizeActivity.class));
    }

    /**
     * Opens Power_ballHistoriqueActivity once connectivity is confirmed. The check runs again on
     * each click, not once at startup.
     */
    public void historiquePowerball(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Power_ballHistoriqueActivity.class));
    }

    /**
     * The Intent carries no extras, so nothing from this screen's response is handed to the prize
     * screen.
     */
    public void prizePowerball(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
                startActivity(new Intent(MainActivity.this, Power_ballPrizeActivity.class));
    }

    /**
     * Targets the cash 4 life history screen after the same connectivity check. A failed check
     * leaves the user on this screen with a warning.
     */
    public void historiqueCash4life(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Cash_4_lifeHitoriqueActivity.class));
    }

    /**
     * Opens Cash4lifePrizeActivity, the prize screen for the one game whose block above shows no
     * jackpot.
     */
    public void prizeCash4life(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
                startActivity(new Intent(MainActivity.this, Cash4lifePrizeActivity.class));
    }

    /**
     * The two outcomes exclude each other. With no connection the warning is the only effect;
     * otherwise the new activity is pushed on top of this one, which stays on the back stack.
     */
    public void historiqueMatch6(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Match6HitoriqueActivity.class));
    }

    /**
     * startActivity is called from an activity, so the Intent needs no FLAG_ACTIVITY_NEW_TASK.
     */
    public void prizeMatch6(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Match6PrizeActivity.class));
    }

    /**
     * The warning text is read from resources at click time, so it follows the device language
     * when translated resources exist.
     */
    public void historiqueCash5(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Cash5HitoriqueActivity.class));
    }

    /**
     * Prize handler for cash 5. Like the others, it reads no state from the views, so it works
     * before the results request completes.
     */
    public void prizeCash5(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Cash5PrizeActivity.class));
    }

    /**
     * Treasure hunt history. The View argument is not used to tell controls apart, so each control
     * needs its own handler.
     */
    public void historiqueTreasure_hunt(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Treasure_huntHitoriqueActivity.class));
    }

    /**
     * Opens the treasure hunt prize screen, only after a positive connectivity check.
     */
    public void prizeTreasure_hunt(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Treasure_huntPrizeActivity.class));
    }

    /**
     * Handler names mix cases, as with historiquepick_5_midday and historiquePick_5_Evening. If
     * wired through android:onClick they are found by exact name, so any rename must be mirrored
     * in the layout.
     */
    public void historiquepick_5_midday(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_5_middayHistoriqueActivity.class));
    }

    /**
     * Evening counterpart of the handler above; it opens Pick_5_eveningHistoriqueActivity.
     */
    public void historiquePick_5_Evening(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_5_eveningHistoriqueActivity.class));
    }

    /**
     * Pick 4 midday history, gated by the same check.
     */
    public void historiquepick_4_midday(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class));
    }

    /**
     * Pick 4 evening history, gated by the same check.
     */
    public void historiquePick_4_evening(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class));
    }

    /**
     * Opens pick_3_middayHistoriqueActivity, whose class name starts in lower case. The import
     * must match it exactly.
     */
    public void historiquePick_3_midday(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, pick_3_middayHistoriqueActivity.class));
    }

    /**
     * Pick 3 evening history, gated by the same check.
     */
    public void historiquePick_3_evening(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class));
    }

    /**
     * Pick 2 midday history, gated by the same check.
     */
    public void historiquePick_2_midday(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_2_middayHistoriqueActivity.class));
    }

    /**
     * Last of the twenty handlers; it opens the pick 2 evening history.
     */
    public void historiquePick_2_evening(View view) {
        if (!internetCheking.isInternetAvailable())
            Message.showWarningDialog(getResources().getString(R.string.internet_checking),this);
        else
            startActivity(new Intent(MainActivity.this, Pick_2_eveningHistoriqueActivity.class));
    }

    /**
     * Binds each field to its view in activity_main by id. A missing id leaves the field null,
     * which surfaces later as an exception in the success listener's try block and is shown
     * through the error dialog. The casts are unchecked, so an id naming a non-TextView throws
     * ClassCastException here in onCreate instead.
     */
    private void setTextViews() {
//Mega_millions
        textView_mega_millions_n1 = (TextView) findViewById(R.id.txt_megamillions_n1);
        textView_mega_millions_n2 = (TextView) findViewById(R.id.txt_megamillions_n2);
        textView_mega_millions_n3 = (TextView) findViewById(R.id.txt_megamillions_n3);
        textView_mega_millions_n4 = (TextView) findViewById(R.id.txt_megamillions_n4);
        textView_mega_millions_n5 = (TextView) findViewById(R.id.txt_megamillions_n5);
        textView_mega_millions_n6 = (TextView) findViewById(R.id.txt_megamillions_n6);
        textView_mega_millions_n7 = (TextView) findViewById(R.id.txt_megamillions_n7);
        textView_mega_millions_jackpot= (TextView) findViewById(R.id.txt_megamillions_jackpot);
        textView_mega_millions_tirage_du= (TextView) findViewById(R.id.txt_megamillions_tirage_du);
        // The prochain_tirage fields bind to ids ending in nextdraw, while tirage_du keeps the
        // same name in field, id and JSON key.
        textView_mega_millions_prochain_tirage=(TextView) findViewById(R.id.txt_megamillions_nextdraw);
//Powerball
        textView_powerball_n1 = (TextView) findViewById(R.id.txt_powerball_n1);
        textView_powerball_n2 = (TextView) findViewById(R.id.txt_powerball_n2);
        textView_powerball_n3 = (TextView) findViewById(R.id.txt_powerball_n3);
        textView_powerball_n4 = (TextView) findViewById(R.id.txt_powerball_n4);
        textView_powerball_n5 = (TextView) findViewById(R.id.txt_powerball_n5);
        textView_powerball_n6 = (TextView) findViewById(R.id.txt_powerball_n6);
        textView_powerball_n7 = (TextView) findViewById(R.id.txt_powerball_n7);
        textView_powerball_jackpot= (TextView) findViewById(R.id.txt_powerball_jackpot);
        textView_powerball_tirage_du= (TextView) findViewById(R.id.txt_powerball_tirage_du);
        textView_powerball_prochain_tirage=(TextView) findViewById(R.id.txt_powerball_nextdraw);
//cash4life
        textView_cash4life_n1 = (TextView) findViewById(R.id.txt_cash4life_n1);
        textView_cash4life_n2 = (TextView) findViewById(R.id.txt_cash4life_n2);
        textView_cash4life_n3 = (TextView) findViewById(R.id.txt_cash4life_n3);
        textView_cash4life_n4 = (TextView) findViewById(R.id.txt_cash4life_n4);
        textView_cash4life_n5 = (TextView) findViewById(R.id.txt_cash4life_n5);
        // cash4life binds six number views and no jackpot view, matching what the listener reads.
        textView_cash4life_n6 = (TextView) findViewById(R.id.txt_cash4life_n6);
        textView_cash4life_tirage_du= (TextView) findViewById(R.id.txt_cash4life_tirage_du);
        textView_cash4life_prochain_tirage=(TextView) findViewById(R.id.txt_cash4life_nextdraw);
//Match6
        textView_match6_n1 = (TextView) findViewById(R.id.txt_match6_n1);
        textView_match6_n2 = (TextView) findViewById(R.id.txt_match6_n2);
        textView_match6_n3 = (TextView) findViewById(R.id.txt_match6_n3);
        textView_match6_n4 = (TextView) findViewById(R.id.txt_match6_n4);
        textView_match6_n5 = (TextView) findViewById(R.id.txt_match6_n5);
        textView_match6_n6 = (TextView) findViewById(R.id.txt_match6_n6);
        textView_match6_jackpot = (TextView) findViewById(R.id.txt_match6_jackpot);
        textView_match6_tirage_du = (TextView) findViewById(R.id.txt_match6_tirage_du);
        textView_match6_prochain_tirage=(TextView) findViewById(R.id.txt_match6_nextdraw);
//Cash5
        textView_cash5_n1 = (TextView) findViewById(R.id.txt_cash5_n1);
        textView_cash5_n2 = (TextView) findViewById(R.id.txt_cash5_n2);
        textView_cash5_n3 = (TextView) findViewById(R.id.txt_cash5_n3);
        textView_cash5_n4 = (TextView) findViewById(R.id.txt_cash5_n4);
        textView_cash5_n5 = (TextView) findViewById(R.id.txt_cash5_n5);
        textView_cash5_jackpot = (TextView) findViewById(R.id.txt_cash5_jackpot);
        textView_cash5_tirage_du = (TextView) findViewById(R.id.txt_cash5_tirage_du);
        textView_cash5_prochain_tirage=(TextView) findViewById(R.id.txt_cash5_nextdraw);
//treasure_hunt
        textView_treasure_hunt_n1 = (TextView) findViewById(R.id.txt_treasure_hunt_n1);
        textView_treasure_hunt_n2 = (TextView) findViewById(R.id.txt_treasure_hunt_n2);
        textView_treasure_hunt_n3 = (TextView) findViewById(R.id.txt_treasure_hunt_n3);
        textView_treasure_hunt_n4 = (TextView) findViewById(R.id.txt_treasure_hunt_n4);
        textView_treasure_hunt_n5 = (TextView) findViewById(R.id.txt_treasure_hunt_n5);
        textView_treasure_hunt_jackpot = (TextView) findViewById(R.id.txt_treasure_hunt_jackpot);
        textView_treasure_hunt_tirage_du = (TextView) findViewById(R.id.txt_treasure_hunt_tirage_du);
        textView_treasure_hunt_prochain_tirage=(TextView) findViewById(R.id.txt_treasure_hunt_nextdraw);
//Pick_5_midday
        textView_pick_5_midday_n1 = (TextView) findViewById(R.id.txt_pick_5_midday_n1);
        textView_pick_5_midday_n2 = (TextView) findViewById(R.id.txt_pick_5_midday_n2);
        textView_pick_5_midday_n3 = (TextView) findViewById(R.id.txt_pick_5_midday_n3);
        textView_pick_5_midday_n4 = (TextView) findViewById(R.id.txt_pick_5_midday_n4);
        textView_pick_5_midday_n5 = (TextView) findViewById(R.id.txt_pick_5_midday_n5);
        // Each pick group binds one view per n key the listener reads, here six for pick_5 midday.
        textView_pick_5_midday_n6 = (TextView) findViewById(R.id.txt_pick_5_midday_n6);
        textView_pick_5_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_5_midday_tirage_du);
        textView_pick_5_midday_prochain_tirage=(TextView) findViewById(R.id.txt_pick_5_midday_nextdraw);
//Pick_5_evening
        textView_pick_5_evening_n1 = (TextView) findViewById(R.id.txt_pick_5_evening_n1);
        textView_pick_5_evening_n2 = (TextView) findViewById(R.id.txt_pick_5_evening_n2);
        textView_pick_5_evening_n3 = (TextView) findViewById(R.id.txt_pick_5_evening_n3);
        textView_pick_5_evening_n4 = (TextView) findViewById(R.id.txt_pick_5_evening_n4);
        textView_pick_5_evening_n5 = (TextView) findViewById(R.id.txt_pick_5_evening_n5);
        textView_pick_5_evening_n6 = (TextView) findViewById(R.id.txt_pick_5_evening_n6);
        textView_pick_5_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_5_evening_tirage_du);
        textView_pick_5_evening_prochain_tirage=(TextView) findViewById(R.id.txt_pick_5_evening_nextdraw);
//Pick_4_midday
        textView_pick_4_midday_n1 = (TextView) findViewById(R.id.txt_pick_4_midday_n1);
        textView_pick_4_midday_n2 = (TextView) findViewById(R.id.txt_pick_4_midday_n2);
        textView_pick_4_midday_n3 = (TextView) findViewById(R.id.txt_pick_4_midday_n3);
        textView_pick_4_midday_n4 = (TextView) findViewById(R.id.txt_pick_4_midday_n4);
        textView_pick_4_midday_n5 = (TextView) findViewById(R.id.txt_pick_4_midday_n5);
        textView_pick_4_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_4_midday_tirage_du);
        textView_pick_4_midday_prochain_tirage=(TextView) findViewById(R.id.txt_pick_4_midday_nextdraw);
//Pick_4_evening
        textView_pick_4_evening_n1 = (TextView) findViewById(R.id.txt_pick_4_evening_n1);
        textView_pick_4_evening_n2 = (TextView) findViewById(R.id.txt_pick_4_evening_n2);
        textView_pick_4_evening_n3 = (TextView) findViewById(R.id.txt_pick_4_evening_n3);
        textView_pick_4_evening_n4 = (TextView) findViewById(R.id.txt_pick_4_evening_n4);
        textView_pick_4_evening_n5 = (TextView) findViewById(R.id.txt_pick_4_evening_n5);
        textView_pick_4_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_4_evening_tirage_du);
        textView_pick_4_evening_prochain_tirage=(TextView) findViewById(R.id.txt_pick_4_evening_nextdraw);
//Pick_3_midday
        textView_pick_3_midday_n1 = (TextView) findViewById(R.id.txt_pick_3_midday_n1);
        textView_pick_3_midday_n2 = (TextView) findViewById(R.id.txt_pick_3_midday_n2);
        textView_pick_3_midday_n3 = (TextView) findViewById(R.id.txt_pick_3_midday_n3);
        textView_pick_3_midday_n4 = (TextView) findViewById(R.id.txt_pick_3_midday_n4);
        textView_pick_3_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_3_midday_tirage_du);
        textView_pick_3_midday_prochain_tirage=(TextView) findViewById(R.id.txt_pick_3_midday_nextdraw);
//Pick_3_evening
        textView_pick_3_evening_n1 = (TextView) findViewById(R.id.txt_pick_3_evening_n1);
        textView_pick_3_evening_n2 = (TextView) findViewById(R.id.txt_pick_3_evening_n2);
        textView_pick_3_evening_n3 = (TextView) findViewById(R.id.txt_pick_3_evening_n3);
        textView_pick_3_evening_n4 = (TextView) findViewById(R.id.txt_pick_3_evening_n4);
        textView_pick_3_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_3_evening_tirage_du);
        textView_pick_3_evening_prochain_tirage=(TextView) findViewById(R.id.txt_pick_3_evening_nextdraw);
//Pick_2_midday
        textView_pick_2_midday_n1 = (TextView) findViewById(R.id.txt_pick_2_midday_n1);
        textView_pick_2_midday_n2 = (TextView) findViewById(R.id.txt_pick_2_midday_n2);
        textView_pick_2_midday_n3 = (TextView) findViewById(R.id.txt_pick_2_midday_n3);
        textView_pick_2_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_2_midday_tirage_du);
        textView_pick_2_midday_prochain_tirage=(TextView) findViewById(R.id.txt_pick_2_midday_nextdraw);
//Pick_2_evening
        textView_pick_2_evening_n1 = (TextView) findViewById(R.id.txt_pick_2_evening_n1);
        textView_pick_2_evening_n2 = (TextView) findViewById(R.id.txt_pick_2_evening_n2);
        textView_pick_2_evening_n3 = (TextView) findViewById(R.id.txt_pick_2_evening_n3);
        textView_pick_2_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_2_evening_tirage_du);
        // Last binding. Every TextView field declared at the top is assigned in this method once
        // per onCreate.
        textView_pick_2_evening_prochain_tirage=(TextView) findViewById(R.id.txt_pick_2_evening_nextdraw);
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu into the bar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Returns true for the three items handled here, so no other handler receives them. Any other
     * id goes to the superclass, and its answer is passed back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue = true;

        switch (item.getItemId()) {
            case R.id.information:
                //toInformationActivity
                Intent it2 = new Intent(MainActivity.this, InformationActivity.class);
                // Opens the information screen by explicit class, with no connectivity check,
                // unlike the game handlers.
                startActivity(it2);
                break;
            case R.id.partage:
                //share for friends
                try {
                    // Builds a plain-text ACTION_SEND with the app name as subject and a
                    // recommendation message ending in the store link.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=com.welveza.pennsylvanialotteryresults \n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    // createChooser shows the app picker every time instead of letting a default
                    // sharing app take over.
                    startActivity(Intent.createChooser(i, "Choose your choice"));
                } catch (Exception e) {
                }
                // Any exception while building or starting the share is caught and dropped. The
                // item still counts as handled, and nothing is shown.
                break;
            case R.id.note:
                //Note
                Intent it = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW on the store page lets the system choose which installed app opens
                // it.
                it.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welveza.pennsylvanialotteryresults"));
                startActivity(it);
                break;
            default:
                // Hands items not in this menu to the superclass, which decides whether they were
                // consumed.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    /**
     * Builds an ad request that marks the emulator as a test device, so ads served there are test
     * ads, and loads it into mInterstitialAd. The field must hold an InterstitialAd before this
     * runs.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
