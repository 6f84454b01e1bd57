package it.vodafone.my190.model.net.welcomepage.mva10;

import b.b.k;

import d.c.f;
import d.c.x;
import http.call.m;

public interface WelcomeApi {

    /**
     * Fetches from the url passed in on each call rather than from a fixed path.
     */
    @f
    k<m<WelcomeResponse>> fetchWelcome(@x String url);
}
