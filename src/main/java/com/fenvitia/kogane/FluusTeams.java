/*
 * Registers the mod's event handlers and server config, then keeps players in step by calling
 * TeamSync.sync on login and, throttled per player, on ticks. A shared map from player UUID to
 * last tick-sync time in milliseconds gates only the tick path; login syncs do not update it.
 */
package com.fenvitia.kogane;

import com.fenvitia.kogane.commands.VerifyCommand;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("fluusteams")
public class FluusTeams
{
    public static final String MODID = "fluusteams";
    /**
     * Private and static, so one map serves all instances; nothing here removes entries.
     */
    private static final HashMap<UUID, Long> lastSync = new HashMap<>();

    public FluusTeams() {
        MinecraftForge.EVENT_BUS.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC);

    }

    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event)
    {
        VerifyCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            TeamSync.sync(player);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returns early when m_9236_().f_46443_ is true, so only the other case can reach the
        // sync.
        if (event.player.m_9236_().f_46443_) return;

        if (event.player instanceof ServerPlayer player) {
            UUID uuid = player.m_20148_();
            long now  = System.currentTimeMillis();
            // A player with no entry gets 0, so the first tick syncs; with last at 1000, a tick at
            // 5999 is skipped and one at 6000 syncs.
            long last = lastSync.getOrDefault(uuid, 0L);

            // Resync each player at most once every 5 seconds
            if (now - last >= 5000) {
                TeamSync.sync(player);
                lastSync.put(uuid, now);
            }
        }
    }
}
