package it.vodafone.my190.model.net.menu;

import b.b.k;

import d.c.f;
import http.call.m;

import it.vodafone.my190.model.net.menu.dto.MenuResult;

public interface MenuApi {

    /**
     * The body is parsed as MenuResult; the sections sit inside it at result.menu.
     */
    @f(a = "api/v3/menu")
    k<m<MenuResult>> getMenu();
}
