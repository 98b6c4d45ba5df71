package com.belvelix.realtor.functional.navigation;

public final class R
{
    private R()
    {

    }


}
