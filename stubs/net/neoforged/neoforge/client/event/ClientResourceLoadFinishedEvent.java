// Stand-in for the host's ClientResourceLoadFinishedEvent: the client's resources have been (re)loaded.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public final class ClientResourceLoadFinishedEvent extends Event {
}
