package com.ixvoza.netperform.tariff;

/**
 * Tariff information for voice.
 *
 */
public class TariffInfoVoice extends TariffInfo
{
}
