// Local replacement of the app's REST API (development and tests): notifications (made by what
// happens to bookings and payments; seen, hide, hide all), notification settings, inbox messages.
'use strict';

module.exports = A => {
  const { db, route, fail, must, find, page, V } = A;

  const mine = u => db.notifs.filter(n => n._user_id === u.id);
  const newest = (a, b) => b.sent_at - a.sent_at || b.id - a.id;
  function upTo(c, lastId) { // the given notification and every older one; all when no id
    const all = mine(c.user);
    if (!lastId) return all;
    const pv = find(all, lastId) || fail(404, 'not_found', 'La notificación no existe.');
    return all.filter(n => newest(n, pv) >= 0);
  }
  route('GET', 'notifications', 'auth', c => {
    const all = mine(c.user);
    return page(all.filter(n => !n._hidden), c.q, newest, all).map(n => V.notif(n, c.user));
  });
  route('PATCH', 'notifications/seen_all', 'auth', c => { for (const n of upTo(c, c.f.last_id)) n.seen_at = n.seen_at || new Date(); });
  route('DELETE', 'notifications/hide_all', 'auth', c => { for (const n of upTo(c, c.q.last_id)) n._hidden = true; });
  route('DELETE', 'notifications/:id', 'auth', c => {
    const n = find(mine(c.user), c.p.id) || fail(404, 'not_found', 'La notificación no existe.');
    Object.assign(n, { _hidden: true, updated_at: new Date() });
    return V.notif(n, c.user);
  });

  const KEYS = ['purchase_confirm_push', 'purchase_confirm_email', 'queue_alert_push', 'queue_alert_email',
    'cancelation_alert_push', 'cancelation_alert_email', 'promo_push', 'promo_email'];
  route('GET', 'suscriptions/:id/notifications_settings', 'auth', c => {
    const sub = A.mySub(c, c.p.id);
    return db.nsettings.find(n => n.suscription_id === sub.id);
  });
  route('PUT', 'notifications_settings/:id', 'auth', c => { // fields left out stay as they were
    const st = must(db.nsettings, c.p.id, 'La configuración');
    A.mySub(c, st.suscription_id);
    for (const k of KEYS) {
      const v = c.f[`notifications_setting[${k}]`];
      if (v != null && v !== 'true' && v !== 'false') fail(422, null, `Valor no válido para ${k}.`);
    }
    for (const k of KEYS) if (c.f[`notifications_setting[${k}]`] != null) st[k] = c.f[`notifications_setting[${k}]`] === 'true';
    st.updated_at = new Date();
    return st;
  });

  // A message reaches the members of a centre, of a branch building's centre, one subscription or one user.
  function visible(m, u) {
    const subs = db.subs.filter(s => s.user_id === u.id && !s.removed), center = find(db.centers, m.center_id);
    if (m.removed || !center || !center.module_inbox_messages) return false;
    switch (m.to_resource_type) {
      case 'Center': return subs.some(s => s.center_id === m.to_resource_id);
      case 'BranchBuilding': return subs.some(s => s.center_id === find(db.bbs, m.to_resource_id).center_id);
      case 'Suscription': return subs.some(s => s.id === m.to_resource_id);
      case 'User': return m.to_resource_id === u.id;
    }
    return false;
  }
  function myMessage(c) {
    const m = must(db.inbox, c.p.id, 'El mensaje');
    return visible(m, c.user) ? m : fail(404, 'not_found', 'El mensaje no existe.');
  }
  const state = (m, u) => db.inboxState[`${m.id}:${u.id}`] || (db.inboxState[`${m.id}:${u.id}`] = {});
  route('GET', 'inbox_messages', 'auth', c => {
    const all = db.inbox.filter(m => visible(m, c.user));
    return page(all, c.q, (a, b) => b.created_at - a.created_at || b.id - a.id, db.inbox).map(m => V.inbox(m, c.user));
  });
  route('GET', 'inbox_messages/:id', 'auth', c => V.inbox(myMessage(c), c.user));
  route('PUT', 'inbox_messages/:id/mark_as_read', 'auth', c => {
    const m = myMessage(c), st = state(m, c.user);
    if (!st.read_at) Object.assign(st, { read_at: new Date(), at: new Date() });
    return V.inbox(m, c.user);
  });
  route('PUT', 'inbox_messages/:id/toggle_favorite', 'auth', c => {
    const m = myMessage(c), st = state(m, c.user);
    Object.assign(st, { fav: !st.fav, at: new Date() });
    return V.inbox(m, c.user);
  });
};
