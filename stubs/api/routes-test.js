// Local replacement of the app's REST API (development and tests): TEST SUPPORT ONLY, never called
// by the app. Everything here lives under /__test/: read the codes and links the server "mailed",
// expire tokens, change the version gate, reload the seed, show the headers of a request.
'use strict';

module.exports = A => {
  const { db, route, fail } = A;
  const user = c => A.byEmail(c.q.email || c.f.email) || fail(404, 'not_found', 'No hay ninguna cuenta con ese e-mail.');

  route('GET', '__test/verification_code', '', c => { // last 6-character code issued for the e-mail
    const u = user(c), k = db.codes[u.email.toLowerCase()] || fail(404, 'not_found', 'No hay ningún código pendiente.');
    return { email: u.email, code: k.code, expires_at: new Date(k.exp) };
  });
  route('GET', '__test/outbox', '', c => db.outbox.filter(m => !c.q.email || m.to === c.q.email));
  route('GET', '__test/login_link', '', c => { // a fresh login-by-mail link, as a mail would carry it
    const l = A.loginLink(user(c));
    return { ...l, url: c.base + l.path };
  });
  route('POST', '__test/expire_token', '', c => { // by serial=, or every token of email=
    const serial = c.q.serial || c.f.serial, email = c.q.email || c.f.email;
    const u = email && user(c), list = db.tokens.filter(t => (serial && t.serial === serial) || (u && t.resource_id === u.id));
    for (const t of list) t._expired = true;
    return { expired: list.length };
  });
  route('POST', '__test/app_settings', '', c => { // min_version_required=, deprecated=true|false, custom_color= (empty: none)
    const v = k => (c.q[k] ?? c.f[k]);
    if (v('custom_color') != null) db.app.custom_color = v('custom_color') || null;
    if (v('min_version_required') != null) db.app.min_version_required = String(v('min_version_required'));
    if (v('deprecated') != null) db.app.deprecated = String(v('deprecated')) === 'true';
    db.app.updated_at = new Date();
    return db.app;
  });
  route('POST', '__test/reset', '', () => { A.load(); return { reset: true }; });
  // The push devices registered for the account of email=, with the token each was given.
  route('GET', '__test/devices', '', c => db.devices.filter(d => d.resource_id === user(c).id).map(d => ({ ...d, token: d._token })));
  // Headers seen: any POST here is recorded (as Node names them, in lower case), GET reads the last one.
  route('POST', '__test/headers', '', c => { db.seenHeaders = { ...c.req.headers }; c.status = 201; });
  route('GET', '__test/headers', '', () => db.seenHeaders || {});
};
