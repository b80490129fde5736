/*
 * Shows the full list of past Match 6 draws. onCreate bumps a static counter shared with
 * Mega_millionsHistoriqueActivity and may load a full-screen ad, then starts a Volley request
 * through callAPI, prepares the RecyclerView and loads a banner ad. When the JSON array arrives,
 * each element becomes a Match_6 holding six number strings and a tirage_du string. The list is
 * rebuilt, wrapped in a new RVAdapter, and the loading dialog opened by callAPI is closed. A
 * network failure and a malformed element both end in the same error dialog.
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
import com.welveza.pennsylvanialotteryresults.Models.Match_6;
import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.Utils.GlobalVariable;
import com.welveza.pennsylvanialotteryresults.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Match6HitoriqueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Scratch reference used by the response loop; each iteration assigns a new Match_6 before
     * adding it, so the list entries are distinct objects.
     */
    private Match_6 match_6;
    RVAdapter rva;
    /**
     * Backing list for the adapter, created in onCreate before callAPI so the response listener
     * finds it non-null; the adapter keeps this same list reference.
     */
    List<Match_6> Match_6s;
    /**
     * Assigned only on the openings that reach the counter threshold; otherwise it stays null.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match6_hitorique);
        setTitle("Match 6 - Past Results");

        //interstitial
        GlobalVariable.count++;
        // The counter is static and also incremented by Mega_millionsHistoriqueActivity, so the
        // threshold counts openings of either screen. For example, if it holds 5, this opening
        // makes it 6, resets it to 0 and requests an ad, and the next five openings request none.
        if (GlobalVariable.count == 6) {
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            // The ad is shown as soon as it finishes loading, without waiting for any user action.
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

        // This must exist before callAPI, because the response listener clears and fills it.
        Match_6s = new ArrayList<>();

        // The request completes asynchronously. With Volley's usual main-thread delivery, the
        // listener cannot run until onCreate returns, and by then recyclerView below has been
        // assigned.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Tells RecyclerView that its own size does not change when the adapter contents change.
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
        // The dialog is closed on every outcome: success, an exception while parsing, or a Volley
        // error.
        Message.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getAllPennsylvania_match_6",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a repeated response replaces the list instead
                            // of appending duplicate draws.
                            Match_6s.clear();
                            for (int i = 0; i < response.length(); i++) {
                                match_6 = new Match_6();
                                // getJSONObject or getString throws if an element or key is
                                // missing, which aborts the whole list and falls into the catch
                                // below.
                                match_6.setN1(response.getJSONObject(i).getString("n1"));
                                match_6.setN2(response.getJSONObject(i).getString("n2"));
                                match_6.setN3(response.getJSONObject(i).getString("n3"));
                                match_6.setN4(response.getJSONObject(i).getString("n4"));
                                match_6.setN5(response.getJSONObject(i).getString("n5"));
                                match_6.setN6(response.getJSONObject(i).getString("n6"));

                                match_6.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Match_6s.add(match_6);
                            }

                            // A new adapter is installed per response instead of notifying the old
                            // one. An empty array yields an adapter with zero items, so the screen
                            // shows an empty list and the dialog still closes.
                            rva = new RVAdapter(Match_6s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();

                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Match6HitoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Match6HitoriqueActivity.this);
            }
        });

        RequestQueue requestQueue = GlobalVariable.getRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Binds each Match_6 to one card. It reads from the list it was given, so item count and
     * positions follow that list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Match_6> Match_6List;

        RVAdapter(List<Match_6> Match_6s) {
            this.Match_6List = Match_6s;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_6_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, final int position) {

            // Each field is shown as the raw string taken from the JSON, without formatting.
            holder.txtTirageDu.setText(Match_6List.get(position).getTirage_du());
            holder.txtN1.setText(Match_6List.get(position).getN1());
            holder.txtN2.setText(Match_6List.get(position).getN2());
            holder.txtN3.setText(Match_6List.get(position).getN3());
            holder.txtN4.setText(Match_6List.get(position).getN4());
            holder.txtN5.setText(Match_6List.get(position).getN5());
            holder.txtN6.setText(Match_6List.get(position).getN6());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Match_6List.size();
        }

        /**
         * Looks up the card's TextViews once per inflated view, so binding does not repeat
         * findViewById calls.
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


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_match_6_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_match_6_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_match_6_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_match_6_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_match_6_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_match_6_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_match_6_n6);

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
     * Loads into mInterstitialAd, so it must be called only after that field is created and its ad
     * unit id is set; the emulator is registered as a test device.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
