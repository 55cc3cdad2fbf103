/*
 * Immutable value for a storage cabinet with an id, a name and a lat/lng pair. It can be made only
 * through the nested Builder, whose setters return the builder for chaining. build() copies the
 * four values into the cabinet, which has getters but no setters.
 */
package com.norretor.echarge.entity;

/**
 * A storage cabinet near the map centre, as the simulated nearby search makes them.
 */
public class StorageCabinet {

    private int id;
    private String name;
    private double lat;
    private double lng;

    /**
     * Private, so Builder.build() is the only way to create a cabinet.
     */
    private StorageCabinet(Builder builder) {
        id = builder.id;
        name = builder.name;
        lat = builder.lat;
        lng = builder.lng;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Unset values stay 0 for the id and coordinates and null for the name.
     */
    public static final class Builder {
        private int id;
        private String name;
        private double lat;
        private double lng;

        public Builder() {
        }

        public Builder id(int val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder lat(double val) {
            lat = val;
            return this;
        }

        public Builder lng(double val) {
            lng = val;
            return this;
        }

        public StorageCabinet build() {
            return new StorageCabinet(this);
        }
    }
}
