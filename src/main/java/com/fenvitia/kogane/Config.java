/*
 * Builds the server config spec in a static block, with one string value, api_url, in a single
 * section, so both fields are set before any use.
 */
package com.fenvitia.kogane;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config
{
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> API_URL;

    static {
        final ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.push("Fluus Teams Config");
        API_URL = b.comment("base URL of your API (dont touch this unless you know what you're doing!!)")
                       .define("api_url", "https://sync-service.example");

        // Closing the section opened by push keeps the builder's nesting balanced before build.
        b.pop();
        SPEC    = b.build();
    }
}
