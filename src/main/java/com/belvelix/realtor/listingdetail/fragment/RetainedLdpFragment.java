/*
 * Holds listing-detail data for the activity in a fragment that survives configuration changes
 * through setRetainInstance. The entity and its detail are also written to the saved-state Bundle
 * under fixed keys and read back in onCreate, so they return after the process is recreated. The
 * two listing Observables live only in memory and are null after such a restore. Callers set and
 * read all four values through plain accessors.
 */
package com.belvelix.realtor.listingdetail.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;

import java.util.List;

import rx.Observable;

public class RetainedLdpFragment extends Fragment {

    RealtyEntity realtyEntity;
    RealtyEntityDetail realtyEntityDetail;
    Observable<List<RealtyEntity>> relatedListings;
    Observable<List<RealtyEntity>> nearbyListings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps this same instance across rotation, Observables included, so the Bundle
        // branch below only matters when a fresh instance is built.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState, or the casts receive
            // null.
            realtyEntity = (RealtyEntity) savedInstanceState.getSerializable("realtyEntity");
            realtyEntityDetail = (RealtyEntityDetail) savedInstanceState.getSerializable("realtyEntityDetail");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("realtyEntity", realtyEntity);
        outState.putSerializable("realtyEntityDetail", realtyEntityDetail);
        super.onSaveInstanceState(outState);
    }

    public RealtyEntity getRealtyEntity() {
        return realtyEntity;
    }

    public void setRealtyEntity(RealtyEntity realtyEntity) {
        this.realtyEntity = realtyEntity;
    }

    public RealtyEntityDetail getRealtyEntityDetail() {
        return realtyEntityDetail;
    }

    public void setRealtyEntityDetail(RealtyEntityDetail realtyEntityDetail) {
        this.realtyEntityDetail = realtyEntityDetail;
    }

    public Observable<List<RealtyEntity>> getRelatedListings() {
        return relatedListings;
    }

    public void setRelatedListings(Observable<List<RealtyEntity>> relatedListings) {
        this.relatedListings = relatedListings;
    }

    public Observable<List<RealtyEntity>> getNearbyListings() {
        return nearbyListings;
    }

    public void setNearbyListings(Observable<List<RealtyEntity>> nearbyListings) {
        this.nearbyListings = nearbyListings;
    }
}
