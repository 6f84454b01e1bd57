package it.vodafone.my190.model.net.content;

import b.b.k;

import d.c.f;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.content.model.ContentResponse;

/**
 * Results arrive as ContentResponse; its getResult() is null when the JSON lacks result.
 */
public interface ContentService {

	@f(a = "api/v3/html/content/{content_id}/json")
    k<m<ContentResponse>> fetchContent(@s(a = "content_id") String contentId);

}
