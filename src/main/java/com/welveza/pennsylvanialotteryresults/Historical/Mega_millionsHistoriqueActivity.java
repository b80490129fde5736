/*
 * Shows the full list of past Mega Millions draws with the same flow as the Match 6 screen.
 * onCreate increments the shared static counter and may request a full-screen ad, then starts the
 * request in callAPI, sets up the RecyclerView and loads a banner. The response handler turns each
 * JSON element into a Mega_millions holding seven number strings (n1 to n7) plus tirage_du,
 * rebuilds the list and installs a fresh RVAdapter. Both a Volley error and any parsing exception
 * close the loading dialog and show one internet-error dialog.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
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

public class Mega_millionsHistoriqueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Reused as the loop variable in the response handler; a new Mega_millions is assigned on each
     * iteration, so the list never holds the same object twice.
     */
    private Mega_millions Mega_million;
    RVAdapter rva;
    /**
     * Created before callAPI is invoked, because the response listener clears and refills it; the
     * adapter is given this same list reference.
     */
    List<Mega_millions> Mega_millionss;
    /**
     * Non-null only when this opening hit the counter threshold; requestNewInterstitial relies on
     * it being assigned first.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);
        setTitle("Mega Millions - Past Results");

        //interstitial
        GlobalVariable.count++;
        // The counter is shared with Match6HitoriqueActivity, so openings of either screen advance
        // it. For example, if Match 6 was opened five times from 0, opening this screen makes it
        // 6, resets it to 0 and requests an interstitial.
        if(GlobalVariable.count == 6){
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            // The listener shows the ad immediately once loading succeeds, and checks isLoaded
            // again before calling show.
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

        // The list must be initialised before callAPI, since the listener clears it and adds each
        // parsed draw to it.
        Mega_millionss = new ArrayList<>();

        // The network call runs asynchronously. Under Volley's usual main-thread delivery, the
        // response is handled only after onCreate returns, so recyclerView is assigned by then.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Tells RecyclerView that its own size does not change when the number of adapter items
        // changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        //banner ad

        MobileAds.initialize(getApplicationContext(), getResources()
                .getString(R.string.banner_ad_unit_id));
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void callAPI() {
        // Every path below calls Message.closeDialog, whether the response parses, throws, or the
        // request fails.
        Message.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getAllMega_millions",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a second response replaces the list rather than
                            // duplicating draws.
                            Mega_millionss.clear();
                            // Each element must carry n1 through n7 and tirage_du. One missing key
                            // makes getString throw, and the whole list is abandoned in the catch.
                            for (int i = 0; i < response.length(); i++) {
                                Mega_million = new Mega_millions();
                                Mega_million.setN1(response.getJSONObject(i).getString("n1"));
                                Mega_million.setN2(response.getJSONObject(i).getString("n2"));
                                Mega_million.setN3(response.getJSONObject(i).getString("n3"));
                                Mega_million.setN4(response.getJSONObject(i).getString("n4"));
                                Mega_million.setN5(response.getJSONObject(i).getString("n5"));
                                Mega_million.setN6(response.getJSONObject(i).getString("n6"));
                                // Mega Millions entries carry a seventh number, unlike the
                                // six-number Match 6 entries, and the card layout has a matching
                                // seventh TextView.
                                Mega_million.setN7(response.getJSONObject(i).getString("n7"));

                                Mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Mega_millionss.add(Mega_million);
                            }

                            // A new adapter replaces any previous one on each response. An empty
                            // array gives zero items, so the list shows nothing and the dialog
                            // still closes.
                            rva = new RVAdapter(Mega_millionss);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();

                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Mega_millionsHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Mega_millionsHistoriqueActivity.this);
            }
        });

        RequestQueue requestQueue = GlobalVariable.getRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Adapter over the Mega_millions list it was constructed with. getItemCount and
     * onBindViewHolder both read that list directly, so they stay consistent with each other.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Mega_millions> Mega_millionsList;

        RVAdapter(List<Mega_millions> Mega_millionss) {
            this.Mega_millionsList = Mega_millionss;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mega_millions_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {

            // All eight values are shown exactly as the strings parsed from the JSON, without any
            // formatting.
            holder.txtTirageDu.setText(Mega_millionsList.get(position).getTirage_du());
            holder.txtN1.setText(Mega_millionsList.get(position).getN1());
            holder.txtN2.setText(Mega_millionsList.get(position).getN2());
            holder.txtN3.setText(Mega_millionsList.get(position).getN3());
            holder.txtN4.setText(Mega_millionsList.get(position).getN4());
            holder.txtN5.setText(Mega_millionsList.get(position).getN5());
            holder.txtN6.setText(Mega_millionsList.get(position).getN6());
            holder.txtN7.setText(Mega_millionsList.get(position).getN7());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Mega_millionsList.size();
        }

        /**
         * Holds the card's eight TextViews, found once when the view is inflated and reused on
         * every bind.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_megamillions_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_megamillions_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_megamillions_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_megamillions_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_megamillions_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_megamillions_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_megamillions_n6);
                txtN7 = (TextView) itemView.findViewById(R.id.txt_megamillions_n7);

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a request that registers the emulator as a test device and loads it into
     * mInterstitialAd. This is valid only after that field has been created with its ad unit id in
     * onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
