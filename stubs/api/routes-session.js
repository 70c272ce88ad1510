// Local replacement of the app's REST API (development and tests): sessions, sign-up and e-mail
// codes, app settings, terms of use, devices, uploads and the user's own profile.
'use strict';
const crypto = require('node:crypto');

module.exports = A => {
  const { db, route, fail, must, V, nid, norm, rand, ymd, day10, HOUR } = A;
  const byEmail = e => db.users.find(u => u.email && u.email.toLowerCase() === String(e || '').trim().toLowerCase());
  const validEmail = e => /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(e || '');
  const SECRET = rand(16), sign = s => crypto.createHmac('sha256', SECRET).update(s).digest('hex');

  function newToken(u, via) {
    const t = { id: nid(db.tokens), serial: rand(16), resource_id: u.id, resource_type: 'User', created_at: new Date(),
      updated_at: new Date(), api_access_key_id: 1, _via: via };
    db.tokens.push(t);
    return t;
  }
  // No mail leaves this machine: each "mail" is logged and kept in db.outbox (read it via /__test/).
  function mail(u, subject, fields) {
    db.outbox.push({ to: u.email, subject, at: new Date(), ...fields });
    console.log(`[correo] ${u.email}: ${subject} ${JSON.stringify(fields)}`);
  }
  function sendCode(u, kind) { // 6-character code, valid 30 minutes
    const code = String(crypto.randomInt(0, 1e6)).padStart(6, '0');
    db.codes[u.email.toLowerCase()] = { code, exp: Date.now() + 0.5 * HOUR };
    const q = `email=${encodeURIComponent(u.email)}&token=${code}`;
    const link = kind === 'reset' ? `/sessions/reset_password?auth=${rand(4)}&${q}` : `/verify_my_email_requests/${u.id}/perform?${q}&first_email=true`;
    mail(u, kind === 'reset' ? 'Cambia tu contraseña' : 'Verifica tu e-mail', { code, link });
  }
  A.loginLink = u => { // login by mail link: /sessions/login_by_mail/{userId}/{tokenId}/{serial}
    const t = newToken(u, 'mail');
    return { path: `/sessions/login_by_mail/${u.id}/${t.id}/${t.serial}`, access_token: t };
  };

  route('GET', 'sessions/app_settings', '', () => db.app);

  route('POST', 'sessions', '', c => {
    const { email, password } = c.f;
    if (!email || !password) fail(422, null, 'Introduce tu e-mail y tu contraseña.');
    const u = byEmail(email);
    if (!u || u.removed) fail(401, 'login_bad_password', 'No hay ninguna cuenta con ese e-mail.');
    if (u._locked) fail(403, 'login_account_locked', 'Tu cuenta está bloqueada. Recupera tu contraseña para desbloquearla.');
    if (!u._password || u._password !== password) {
      const left = db.settings.lock_after_failed_logins - ++u._failed;
      if (left <= 0) {
        u._locked = true;
        fail(403, 'login_account_locked', 'Demasiados intentos fallidos: tu cuenta se ha bloqueado.');
      }
      fail(401, 'login_bad_password', `La contraseña no es correcta. Te quedan ${left} intentos.`);
    }
    u._failed = 0;
    if (!u.email_verified) {
      sendCode(u, 'verify');
      fail(403, 'login_email_not_verified', 'Verifica tu e-mail: te hemos enviado un código.');
    }
    return newToken(u, 'password');
  });

  route('POST', 'sessions/login_with_google', '', c => { // local rule: the Google token is the account's e-mail
    const g = (c.f.google_token || '').trim();
    if (!g) fail(401, 'login_google_unknown', 'No se ha podido validar tu cuenta de Google.');
    const u = byEmail(g);
    if (!u) fail(422, 'login_google_not_exists', 'No hay ninguna cuenta con ese e-mail de Google.');
    if (!u.email_verified) fail(403, 'login_google_not_verified', 'Tu e-mail aún no está verificado.');
    if (u._locked) fail(403, 'login_account_locked', 'Tu cuenta está bloqueada.');
    return newToken(u, 'google');
  });

  route('PUT', 'sessions/verify_email', '', c => {
    const email = String(c.f['verify_email_request[email]'] || '').trim().toLowerCase();
    const code = String(c.f['verify_email_request[token]'] || '').trim(), k = db.codes[email], u = byEmail(email);
    if (!u || !k || k.code !== code || k.exp < Date.now()) fail(422, 'sign_up_code_invalid', 'El código no es válido o ha caducado.');
    delete db.codes[email];
    Object.assign(u, { email_verified: true, _locked: false, _failed: 0, updated_at: new Date() });
    return newToken(u, 'code');
  });

  route('POST', 'sessions/reset_password_request', '', c => {
    const u = byEmail(c.f.email);
    if (!u) fail(422, 'reset_password_email_not_exists', 'No hay ninguna cuenta con ese e-mail.');
    sendCode(u, 'reset');
  });

  route('PUT', 'sessions', '', c => { // asks for a login link by mail; answers whether the account exists
    const u = byEmail(c.f.identifier);
    if (u && !u._locked) mail(u, 'Tu enlace para entrar', { link: A.loginLink(u).path });
    return !!u;
  });

  route('DELETE', 'sessions', 'auth,notos', c => {
    const dev = c.q['device[id]'];
    if (dev) db.devices = db.devices.filter(d => !(String(d.id) === dev && d.resource_id === c.user.id));
    db.tokens = db.tokens.filter(t => t !== c.token);
  });

  route('POST', 'devices', 'auth,notos', c => {
    const tok = c.f['device[token]'];
    if (!tok) fail(422, null, 'Falta el token del dispositivo.');
    let agent;
    try { agent = JSON.parse(c.f['device[agent_string]'] || '{}'); } catch { fail(422, null, 'device[agent_string] no es JSON.'); }
    let d = db.devices.find(x => x._token === tok);
    if (!d) db.devices.push(d = { id: nid(db.devices), _token: tok, created_at: new Date() });
    return Object.assign(d, { platform: c.f['device[platform]'] || 'android', _agent: agent, removed: false,
      resource_id: c.user.id, resource_type: 'User', updated_at: new Date() });
  });

  // Direct upload: metadata names a signed policy; POST /uploads stores the file under its key.
  route('GET', 'images/direct_upload_fields', '', c => {
    const type = c.q.content_type;
    if (!type) fail(422, null, 'Falta content_type.');
    const key = `uploads/tmp/${crypto.randomUUID()}/` + '${filename}', exp = new Date(Date.now() + HOUR);
    const policy = Buffer.from(JSON.stringify({ expiration: exp.toISOString(), conditions: [['starts-with', '$key', key.slice(0, -11)],
      { 'Content-Type': type }] })).toString('base64');
    db.policies[policy] = { prefix: key.slice(0, -11), type, exp: +exp };
    const date = new Date().toISOString().replace(/[-:]/g, '').slice(0, 15) + 'Z';
    return { url: `${c.base}/uploads`, key, policy, 'X-Amz-Algorithm': 'AWS4-HMAC-SHA256',
      'X-Amz-Credential': `local/${date.slice(0, 8)}/local/s3/aws4_request`, 'X-Amz-Date': date, 'X-Amz-Signature': sign(policy),
      acl: 'public-read', 'Content-Type': type, success_action_status: '201' };
  });
  route('POST', 'uploads', '', c => {
    const pol = db.policies[c.f.policy], file = c.files && c.files.file;
    if (!pol || pol.exp < Date.now() || c.f['X-Amz-Signature'] !== sign(c.f.policy)) fail(403, null, 'Política de subida no válida o caducada.');
    if (!(c.f.key || '').startsWith(pol.prefix)) fail(403, null, 'Clave de subida no permitida.');
    if (!file || !file.data.length) fail(422, null, 'Falta el fichero.');
    db.uploads.set(c.f.key.replace('${filename}', file.filename), { type: file.type || pol.type, data: file.data });
    c.status = 201;
  });
  A.uploadedAvatar = key => {
    if (!db.uploads.has(key)) fail(422, null, 'No se encuentra la imagen subida.');
    return { large: `@/files/${key}`, icon: `@/files/${key}` };
  };

  route('GET', 'tos', '', () => db.tos);
  route('GET', 'branch_buildings/:id/tos', '', c => must(db.bbs, c.p.id, 'El centro')._tos || db.tos);
  route('PUT', 'sign_tos', 'auth,notos', c => Object.assign(c.user, { tos_signed: true, tos_signed_at: new Date(), updated_at: new Date() }));

  const self = c => {
    if (String(c.user.id) !== c.p.id) fail(403, 'forbidden', 'No puedes ver ni cambiar los datos de otra persona.');
    return c.user;
  };
  route('GET', 'users/:id', 'auth,notos', c => V.user(self(c)));

  route('GET', 'users/:id/profile_feed', 'auth', c => {
    const subs = db.subs.filter(s => s.user_id === self(c).id).map(s => s.id), now = Date.now();
    return {
      next_tickets: db.tickets.filter(t => subs.includes(t.suscription_id) && !t.canceled && t.ending_at > now)
        .sort((a, b) => a.starting_at - b.starting_at).slice(0, 5).map(V.ticket),
      pending_purchases: db.purchases.filter(p => subs.includes(p.suscription_id) && !p.paid_at && !p._dismissed).map(V.purchase),
      pending_agreements: db.agreements.filter(a => subs.includes(a.suscription_id) && !a.fulfilled_at && !a.removed),
    };
  });

  route('POST', 'users', '', c => {
    const v = k => (c.f[`user[${k}]`] || '').trim() || null, email = v('email'), g = v('google_token');
    if (!validEmail(email)) fail(422, null, 'Introduce un e-mail válido.');
    if (byEmail(email)) fail(422, 'sign_up_email_exists', 'Ya existe una cuenta con ese e-mail.');
    if (g && g.toLowerCase() !== email.toLowerCase()) fail(422, 'login_google_unknown', 'El token de Google no corresponde a ese e-mail.');
    const pic = v('remote_avatar_url');
    const u = norm({ id: nid(db.users), name: v('name'), surname: v('surname'), email, phone: v('phone'),
      gender: v('gender'), birthday: day10(v('birthday')),
      avatar_variants: pic ? { large: pic, icon: pic } : null, tos_signed: false, email_verified: !!g, removed: false,
      _password: null, _failed: 0, _locked: false });
    db.users.push(u);
    if (!g) sendCode(u, 'verify');
    return u;
  });

  // One handler for every PUT users/{id} form: profile data, avatar key, password (with or without the current one).
  route('PUT', 'users/:id', 'auth,notos', c => {
    const u = self(c), has = k => `user[${k}]` in c.f, v = k => c.f[`user[${k}]`];
    if (has('password')) {
      if (has('password_current')) { if (v('password_current') !== u._password) fail(422, null, 'La contraseña actual no es correcta.'); }
      else if (u._password && !['code', 'mail'].includes(c.token._via)) fail(422, null, 'Indica tu contraseña actual.');
      if ((v('password') || '').length < 6) fail(422, null, 'La contraseña debe tener al menos 6 caracteres.');
      if (v('password') !== v('password_confirmation')) fail(422, null, 'Las contraseñas no coinciden.');
    }
    if (has('email') && v('email')) {
      if (!validEmail(v('email').trim())) fail(422, null, 'Introduce un e-mail válido.');
      const other = byEmail(v('email'));
      if (other && other !== u) fail(422, 'sign_up_email_exists', 'Ya existe una cuenta con ese e-mail.');
    }
    if (has('birthday') && v('birthday') && !day10(v('birthday'))) fail(422, null, 'La fecha de nacimiento no es válida.');
    if (day10(v('birthday')) > ymd()) fail(422, null, 'La fecha de nacimiento no puede ser futura.');
    const avatar = has('avatar_direct_upload_key') ? A.uploadedAvatar(v('avatar_direct_upload_key')) : null;
    if (has('password')) u._password = v('password');
    for (const k of ['name', 'surname', 'phone', 'gender']) if (has(k)) u[k] = (v(k) || '').trim() || null;
    if (has('email') && v('email')) u.email = v('email').trim();
    if (has('birthday')) u.birthday = day10(v('birthday'));
    if (avatar) u.avatar_variants = avatar;
    u.updated_at = new Date();
    return V.user(u);
  });

  A.byEmail = byEmail;
};
