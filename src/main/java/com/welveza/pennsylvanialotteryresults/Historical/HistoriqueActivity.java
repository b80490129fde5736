/*
 * Loads every past draw of one game from the results API and lists them as cards. A subclass
 * passes only a title, the API method name and how many numbers a draw has. onCreate first counts
 * this opening toward the interstitial, then starts the request, then sets up the list and the
 * banner. The answer fills draws with one Mega_millions per JSON object and installs RVAdapter,
 * which binds each draw to a card and hides the unused number views. Any failure closes the
 * loading dialog and shows the internet error.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.welveza.pennsylvanialotteryresults.Models.Mega_millions;
import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.Utils.GlobalVariable;
import com.welveza.pennsylvanialotteryresults.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The past draws of one game, as the Mega Millions and Match 6 screens show them: one card per
 * draw in the server's order, a banner ad, and an interstitial on every sixth screen opening. Each
 * game's screen gives its title, its API method and how many numbers a draw has (up to seven).
 */
public abstract class HistoriqueActivity extends AppCompatActivity {
    /**
     * The method name is appended as is, so getAllPower_ball requests .../Api/getAllPower_ball;
     * the trailing slash must stay.
     */
    private static final String API_URL = "http://lottoapi.example/loto_usa_api/Api/";
    private final String title;
    private final String method;
    /**
     * How many keys n1..n<numbers> each JSON object must have and how many number views a card
     * shows; a value above seven overflows the seven slots and ends in the error dialog.
     */
    private final int numbers;
    RecyclerView recyclerView;
    /**
     * Refilled on each response and read by the adapter by position.
     */
    List<Mega_millions> draws = new ArrayList<>();
    InterstitialAd mInterstitialAd;

    protected HistoriqueActivity(String title, String method, int numbers) {
        this.title = title;
        this.method = method;
        this.numbers = numbers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);
        setTitle(title);

        //interstitial
        GlobalVariable.count++;
        // The count lives across screens; the opening that brings it to 6 shows an interstitial
        // and sets it back to 0, so openings at 1 to 5 show none.
        if (GlobalVariable.count == 6) {
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            mInterstitialAd.loadAd(new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build());
            // The ad is shown only once it has loaded, so it can appear after the list; if loading
            // fails, nothing is shown.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request starts before recyclerView is looked up; this works because Volley delivers
        // the answer on the main thread after onCreate has returned, when recyclerView is already
        // set.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //banner ad
        MobileAds.initialize(getApplicationContext(), getResources()
                .getString(R.string.banner_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void callAPI() {
        // Any earlier loading dialog is closed first; every outcome below closes this one.
        Message.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL + method,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Cleared so a repeated response does not add the same draws twice.
                            draws.clear();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject json = response.getJSONObject(i);
                                // Always seven slots so all seven setters below can run; slots
                                // past numbers stay null and their views are hidden.
                                String[] n = new String[7];
                                for (int k = 0; k < numbers; k++) {
                                    // With numbers 3 the keys read are n1, n2 and n3; a missing
                                    // key makes getString throw, which lands in the catch below.
                                    n[k] = json.getString("n" + (k + 1));
                                }
                                Mega_millions draw = new Mega_millions();
                                draw.setN1(n[0]);
                                draw.setN2(n[1]);
                                draw.setN3(n[2]);
                                draw.setN4(n[3]);
                                draw.setN5(n[4]);
                                draw.setN6(n[5]);
                                draw.setN7(n[6]);
                                draw.setTirage_du(json.getString("tirage_du"));
                                draws.add(draw);
                            }
                            // Set only after every draw is parsed, so a failure part-way leaves no
                            // adapter and an empty list.
                            recyclerView.setAdapter(new RVAdapter());
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), HistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), HistoriqueActivity.this);
            }
        });
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * One card per draw; the number views past this game's count are hidden.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every card has all seven number views; which ones show is decided at bind time.
            return new LotoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mega_millions_cardview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            Mega_millions draw = draws.get(position);
            String[] n = {draw.getN1(), draw.getN2(), draw.getN3(), draw.getN4(), draw.getN5(),
                    draw.getN6(), draw.getN7()};
            holder.txtTirageDu.setText(draw.getTirage_du());
            // Text and visibility are set on every bind, so a recycled holder always matches
            // numbers; with numbers 5, views 6 and 7 are GONE and take no space.
            for (int k = 0; k < n.length; k++) {
                holder.txtN[k].setText(n[k]);
                holder.txtN[k].setVisibility(k < numbers ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return draws.size();
        }

        /**
         * Looks up the date view and the seven number views once, in n1..n7 order, so txtN[k]
         * shows key n(k+1).
         */
        class LotoViewHolder extends RecyclerView.ViewHolder {
            TextView txtTirageDu;
            TextView[] txtN;

            LotoViewHolder(View itemView) {
                super(itemView);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_megamillions_tirage_du);
                int[] ids = {R.id.txt_megamillions_n1, R.id.txt_megamillions_n2, R.id.txt_megamillions_n3,
                        R.id.txt_megamillions_n4, R.id.txt_megamillions_n5, R.id.txt_megamillions_n6,
                        R.id.txt_megamillions_n7};
                txtN = new TextView[ids.length];
                for (int k = 0; k < ids.length; k++) {
                    txtN[k] = (TextView) itemView.findViewById(ids[k]);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
