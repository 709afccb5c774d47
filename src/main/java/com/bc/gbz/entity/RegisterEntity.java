package com.bc.gbz.entity;

/**
 * Registration body with its third-party account part. BingPhoneOtherActivity only declares
 * fields of both types and never fills or reads one, so neither declares members.
 */
public class RegisterEntity {

    /**
     * The third-party account part of a registration; no member is read or written anywhere.
     */
    public static class ThirdPartyAccountDTO {
    }
}
