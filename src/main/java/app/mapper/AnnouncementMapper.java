/*
 * Converts a remote announcement into the Announcement model: the id comes from the item, and the
 * creation time, body and sender come from its attributes, in that constructor order.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.Announcement;

import ca.zalvorio.makeshift.dashboard.data.remote.AnnouncementsApiResponse;

public final class AnnouncementMapper {

    public Announcement toAnnouncement(AnnouncementsApiResponse.RemoteAnnouncement input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new Announcement(
                input.getId(),
                input.getAttributes().getCreatedAt(),
                input.getAttributes().getBody(),
                input.getAttributes().getSender());
    }
}
