package com.ixvoza.netperform.tariff;

/**
 * Tariff information for SMS.
 *
 */
public class TariffInfoSMS extends TariffInfo
{
}
