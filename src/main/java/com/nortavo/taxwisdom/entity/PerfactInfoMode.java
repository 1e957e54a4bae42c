/*
 * Holds six public String fields describing a company and its location, with toString printing all
 * of them.
 */
package com.nortavo.taxwisdom.entity;

public class PerfactInfoMode {
public String companyName;
public  String legalRepresentative;
public  String companyTel;
public  String address;
/**
 * cityId and provinceId start empty rather than null, so they print as '' until chosen; the other
 * four print null when unset.
 */
public String cityId = "";
public String provinceId = "";

    @Override
    public String toString() {
        return "PerfactInfoMode{" +
                "companyName='" + companyName + '\'' +
                ", legalRepresentative='" + legalRepresentative + '\'' +
                ", companyTel='" + companyTel + '\'' +
                ", address='" + address + '\'' +
                ", cityId='" + cityId + '\'' +
                ", provinceId='" + provinceId + '\'' +
                '}';
    }
}
