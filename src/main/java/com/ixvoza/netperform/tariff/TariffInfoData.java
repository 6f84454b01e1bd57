package com.ixvoza.netperform.tariff;

/**
 * Tariff information for data.
 *
 */
public class TariffInfoData extends TariffInfo
{
}
