// Local replacement of the app's REST API, for development and tests (not the real service).
// Plain Node.js 20, node: built-ins only. State lives in memory, seeded from seed.json beside this
// file; schedules there are weekday/time patterns turned into dates relative to today.
// Start: node stubs/api/server.js [--port N]   (or PORT=N; default 8089; API_PREFIX=/api/v4/ optional)
// Routes live in routes-*.js; test-support routes live under /__test/ (see routes-test.js).
'use strict';
const http = require('node:http'), fs = require('node:fs'), path = require('node:path');
const zlib = require('node:zlib'), crypto = require('node:crypto');

const argPort = process.argv.indexOf('--port');
const PORT = +(argPort > 0 ? process.argv[argPort + 1] : process.env.PORT) || 8089;
const PREFIX = ('/' + (process.env.API_PREFIX || '') + '/').replace(/\/+/g, '/');
const DAY = 864e5, HOUR = 36e5;

// ---------- dates (DateTime out: yyyy-MM-ddTHH:mm:ss.SSS+hh:mm in the seed's time zone) ----------
const fmts = new Map();
function zparts(d, tz) {
  let f = fmts.get(tz);
  if (!f) fmts.set(tz, f = new Intl.DateTimeFormat('en-US', { timeZone: tz, hourCycle: 'h23', year: 'numeric',
    month: '2-digit', day: '2-digit', hour: '2-digit', minute: '2-digit', second: '2-digit' }));
  const o = {};
  for (const p of f.formatToParts(d)) o[p.type] = p.value;
  return o;
}
function offset(d, tz) {
  const o = zparts(d, tz);
  return Math.round((Date.UTC(o.year, o.month - 1, o.day, o.hour, o.minute, o.second) - Math.floor(d / 1000) * 1000) / 6e4);
}
const pad = (n, w = 2) => String(n).padStart(w, '0');
const TZ = () => db.settings.time_zone;
function fmtDT(d, tz = TZ()) {
  const o = zparts(d, tz), off = offset(d, tz), a = Math.abs(off);
  return `${o.year}-${o.month}-${o.day}T${o.hour}:${o.minute}:${o.second}.${pad(d.getUTCMilliseconds(), 3)}` +
    `${off < 0 ? '-' : '+'}${pad(Math.floor(a / 60))}:${pad(a % 60)}`;
}
function ymd(d = new Date(), tz = TZ()) { const o = zparts(d, tz); return `${o.year}-${o.month}-${o.day}`; }
function hm(d, tz = TZ()) { const o = zparts(d, tz); return `${o.hour}:${o.minute}`; }
function zoned(day, time, tz = TZ()) { // local day + HH:mm in tz -> Date
  const [y, m, dd] = day.split('-').map(Number), [h, mi] = time.split(':').map(Number), t = Date.UTC(y, m - 1, dd, h, mi);
  const first = new Date(t - offset(new Date(t), tz) * 6e4);
  return new Date(t - offset(first, tz) * 6e4);
}
const addDays = (day, n) => new Date(Date.parse(day + 'T00:00:00Z') + n * DAY).toISOString().slice(0, 10);
const wday = day => new Date(day + 'T00:00:00Z').getUTCDay();
const isDay = s => /^\d{4}-\d{2}-\d{2}$/.test(s || '') && !isNaN(Date.parse(s));
const day10 = s => (isDay((s || '').slice(0, 10)) ? s.slice(0, 10) : null); // app sends some LocalDates with junk after
const when = (d, tz = TZ()) => { const o = zparts(d, tz); return `${o.day}/${o.month} a las ${o.hour}:${o.minute}`; };

// ---------- state ----------
const db = {};
const SEED = path.join(__dirname, 'seed.json');
const DT_KEYS = new Set(['created_at', 'updated_at', 'sent_at', 'publish_at', 'tos_signed_at', 'paid_at', 'fulfilled_at']);
const RENAME = { created: 'created_at', updated: 'updated_at', sent: 'sent_at', publish: 'publish_at', until: 'until_date', tos_signed: 'tos_signed_at' };
const av = name => name && { large: `@/files/${name}.png`, icon: `@/files/${name}.png?size=icon` };
const nid = list => list.reduce((m, x) => Math.max(m, +x.id || 0), 0) + 1;
const rand = n => crypto.randomBytes(n).toString('hex');

function norm(o) { // seed conventions: *_days offsets, avatar names, image ids, default timestamps
  for (const k of Object.keys(o)) {
    if (!k.endsWith('_days')) continue;
    const base = k.slice(0, -5), key = RENAME[base] || base, t = new Date(Date.now() + o[k] * DAY);
    o[key] = DT_KEYS.has(key) ? t : ymd(t);
    delete o[k];
  }
  if (typeof o.avatar === 'string') { o.avatar_variants = av(o.avatar); delete o.avatar; }
  if (typeof o.avatar_light === 'string') { o.avatar_light_variants = av(o.avatar_light); delete o.avatar_light; }
  if (typeof o.image === 'number') o.image = db.images.find(i => i.id === o.image);
  o.created_at = o.created_at || new Date();
  o.updated_at = o.updated_at || o.created_at;
  return o;
}
const hide = (o, ...keys) => { for (const k of keys) if (k in o) { o['_' + k] = o[k]; delete o[k]; } return o; };

function load() {
  const s = JSON.parse(fs.readFileSync(SEED, 'utf8'));
  for (const k of Object.keys(db)) delete db[k];
  Object.assign(db, {
    settings: s.settings, app: null, tos: s.tos, pages: s.pages, colors: s.images_colors, feeds: s.feeds,
    tokens: [], devices: [], codes: {}, outbox: [], policies: {}, uploads: new Map(), attachments: {}, inboxState: {},
    admissions: [], phantoms: new Map(), tickets: [], autos: [], cards: [], nsettings: [], icals: [], payments: [],
  });
  db.app = norm(s.app_settings);
  db.images = s.images.map(i => ({ id: i.id, caption: i.caption, description: i.description, image_file_variants: av(i.image) }));
  db.users = s.users.map(u => norm(hide({ tos_signed: true, email_verified: true, ...u, _failed: 0, removed: false, locked: !!u.locked }, 'password', 'locked')));
  db.centers = s.centers.map(c => norm({ removed: false, ...c }));
  db.bbs = s.branch_buildings.map(b => norm(hide({ removed: false, time_zone: TZ(), ...b }, 'tos')));
  db.groups = s.activity_groups.map(g => norm({ removed: false, order_index: 0, ...g }));
  db.tokenTypes = s.token_types.map(t => norm(t));
  db.activities = s.activities.map(a => norm(hide({ removed: false, cancel_max_hours: 2, preorder_hours: 168, preorder_hours_limit: 0,
    show_availability: true, show_professionals: true, show_tickets_count: true, show_center_rooms: false, require_message: false,
    allow_customers_to_manage_autopurchase_settings: false, ...a }, 'slots', 'tokens_types')));
  db.professionals = s.professionals.map(p => norm(hide({ ...p }, 'bio')));
  for (const p of db.professionals) p._bio = norm({ professional_id: p.id, ...p._bio });
  db.admins = s.admins.map(a => norm({ ...a }));
  db.subs = [];
  for (const x of s.suscriptions) {
    const sub = norm(hide({ removed: false, ...x }, 'card'));
    db.subs.push(sub);
    addSettings(sub);
    if (sub._card) db.cards.push(norm({ ...sub._card, owner_id: sub.id, removed: false }));
  }
  db.vouchers = s.vouchers.map(v => hide({ ...v }, 'branch_building_id', 'tokens_count', 'valid_days'));
  db.purchases = s.purchases.map(p => norm({ quantity: 1, tokens_count: 0, vat: '21', is_refunded: false, currency_symbol: '€', currency_code: 'EUR', ...p,
    tokens_type_caption: (db.tokenTypes.find(t => t.id === p.tokens_type_id) || {}).caption_for_customers }));
  for (const x of s.suscription_payments) newPayment(db.purchases.find(p => p.id === x.purchase_id), norm({ ...x }));
  db.categories = s.store_categories.map(c => norm({ removed: false, ...c }));
  db.items = s.store_items.map(i => norm({ removed: false, highlighted: false, currency_code: 'EUR', ...i }));
  db.agreements = s.agreements.map(a => norm(hide({ removed: false, view_url: `@/pages/agreements/${a.id}`, ...a }, 'body')));
  db.inbox = s.inbox_messages.map(m => {
    const files = m.files || [];
    delete m.files;
    for (const f of files) db.attachments[f.id] = f;
    return norm({ removed: false, modifier: 0, ...m, uploaded_files: files.map(f => ({ id: f.id, resource_id: m.id,
      resource_type: 'InboxMessage', file_name: f.file_name, file_variants: { url: `@/files/attachments/${f.id}/${f.file_name}` } })) });
  });
  db.notifs = s.notifications.map(n => norm(hide({ resource_type: null, resource_id: null, seen_at: null, expires_at: null, send_push: true,
    asleep: false, notification_message_id: null, ...n, hidden: false }, 'user_id', 'hidden')));
  db.rows = [];
  db.boards = s.leaderboards.map(l => {
    for (const r of l.rows) db.rows.push(norm({ id: db.rows.length + 1, leaderboard_id: l.id, removed: false, ...r }));
    delete l.rows;
    return norm({ removed: false, ...l });
  });
  db.stories = s.center_stories.map(st => norm({ show_url: `@/pages/stories/${st.id}`, ...st }));
  scheduledUntil = null;
  extendSchedule();
  for (const t of s.tickets) { // seed tickets name the n-th coming (n > 0) or past (n < 0) session of an activity
    const list = db.admissions.filter(a => a.activity_id === t.activity_id), now = Date.now();
    const next = list.filter(a => a.starting_at > now), past = list.filter(a => a.starting_at <= now);
    const a = t.occurrence > 0 ? next[t.occurrence - 1] : past[past.length + t.occurrence];
    if (!a) continue;
    const sub = db.subs.find(x => x.id === t.suscription_id), act = db.activities.find(x => x.id === a.activity_id);
    const tk = makeTicket(sub, a, { purchase: tokenPurchase(sub, act, ymd(a.starting_at)), user_details: t.user_details,
      confirmed: !!t.confirmed, created_at: new Date(Math.min(now, a.starting_at - 2 * DAY)) });
    if (t.canceled) { tk.canceled = true; tk._purchase = null; }
  }
  for (const x of s.auto_tickets) {
    const act = db.activities.find(a => a.id === x.activity_id), slot = act._slots.find(sl => sl.start === x.time);
    db.autos.push(norm({ id: db.autos.length + 1, suscription_id: x.suscription_id, activity_id: act.id,
      professional_id: slot.professional_id, starting_at: addDays(ymd(), -7), ending_at: addDays(ymd(), 90),
      starting_time_string: slot.start, ending_time_string: slot.end, wdays: [x.wday] }));
  }
  runAutoTickets();
}

function addSettings(sub) {
  db.nsettings.push(norm({ id: db.nsettings.length + 1, suscription_id: sub.id, purchase_confirm_push: true, purchase_confirm_email: true,
    queue_alert_push: true, queue_alert_email: false, cancelation_alert_push: true, cancelation_alert_email: false, promo_push: false, promo_email: false }));
}

function newPayment(p, extra = {}) {
  const pay = norm({ id: nid(db.payments), suscription_id: p.suscription_id, price: p.final_price, currency_symbol: p.currency_symbol,
    currency_code: p.currency_code, paid: !!p.paid_at, vat: p.vat, paid_at: p.paid_at || null, refunded_at: null,
    caption: p.caption_cache, resource_id: p.id, resource_type: 'Purchase', stripe_id: 'pi_' + rand(8), ...extra });
  delete pay.purchase_id;
  pay.stripe_secret = `${pay.stripe_id}_secret_${rand(8)}`;
  db.payments.push(pay);
  return pay;
}

// Admissions: made from each activity's weekday/time slots, from days_past ago to days_ahead on.
// Unbooked ones are known by id_for_phantom only; booking gives them a real id.
let scheduledUntil = null;
function extendSchedule() {
  const today = ymd(), last = addDays(today, db.settings.days_ahead);
  if (scheduledUntil === last) return false;
  for (let day = addDays(today, -db.settings.days_past); day <= last; day = addDays(day, 1)) {
    for (const act of db.activities) {
      const bb = db.bbs.find(b => b.id === act.branch_building_id);
      for (const sl of act._slots) {
        if (!sl.wdays.includes(wday(day))) continue;
        const pid = `p-${act.id}-${day.replace(/-/g, '')}${sl.start.replace(':', '')}`;
        if (db.phantoms.has(pid)) continue;
        const a = { id_for_phantom: pid, activity_id: act.id, branch_building_id: act.branch_building_id,
          starting_at: zoned(day, sl.start, bb.time_zone), ending_at: zoned(day, sl.end, bb.time_zone),
          professional_id: sl.professional_id, removed: false, linked_admission_id: null, capacity_total_cache: sl.capacity,
          details: sl.details || null, full_linked_admissions_ids_cache: [], center_room_schema: sl.rooms || null,
          created_at: new Date(Date.now() - 40 * DAY), updated_at: new Date(Date.now() - 40 * DAY) };
        db.admissions.push(a);
        db.phantoms.set(pid, a);
      }
    }
  }
  db.admissions.sort((a, b) => a.starting_at - b.starting_at);
  scheduledUntil = last;
  return true;
}
const admissionById = id => db.phantoms.get(id) || db.admissions.find(a => a.id != null && String(a.id) === id);
function realize(a) { if (a.id == null) a.id = db.admissions.reduce((m, x) => Math.max(m, x.id || 0), 0) + 1; return a; }
const adTickets = a => db.tickets.filter(t => t._adm === a.id_for_phantom && !t.canceled);
const counts = a => { const ts = adTickets(a); return { valid: ts.filter(t => !t.at_queue).length, queue: ts.filter(t => t.at_queue).length }; };

// ---------- tokens, tickets, notifications ----------
const purchaseUsed = p => db.tickets.filter(t => t._purchase === p.id).length;
function tokenPurchase(sub, act, day) { // soonest-ending purchase with a token this activity takes on that day
  return db.purchases.filter(p => p.suscription_id === sub.id && !p.is_refunded && act._tokens_types.includes(p.tokens_type_id) &&
    p.valid_from <= day && (!p.end_of_term_at || day <= p.end_of_term_at) && purchaseUsed(p) < p.tokens_count)
    .sort((a, b) => (a.end_of_term_at || '9').localeCompare(b.end_of_term_at || '9'))[0] || null;
}
function makeTicket(sub, a, o = {}) {
  realize(a);
  const act = db.activities.find(x => x.id === a.activity_id), bb = db.bbs.find(b => b.id === a.branch_building_id);
  const t = norm({ id: nid(db.tickets), _adm: a.id_for_phantom, _purchase: o.purchase ? o.purchase.id : null,
    at_queue: !!o.at_queue, canceled: false, suscription_id: sub.id, confirmed: !!o.confirmed, user_details: o.user_details || null,
    center_id: bb.center_id, activity_id: act.id, branch_building_id: bb.id, starting_at: a.starting_at, ending_at: a.ending_at,
    cancel_max_time: new Date(a.starting_at - (act.cancel_max_hours || 0) * HOUR), created_at: o.created_at });
  db.tickets.push(t);
  return t;
}
const PUSH = { purchase: 'purchase_confirm_push', pay_in_app: 'purchase_confirm_push', free_admission_after_queue: 'queue_alert_push',
  new_ticket_at_queue: 'queue_alert_push', canceled_ticket: 'cancelation_alert_push' };
function notify(userId, action, text, resType, resId, centerId) { // push only if the member's settings allow it
  const sub = subIn({ id: userId }, centerId), st = sub && db.nsettings.find(x => x.suscription_id === sub.id);
  const n = { id: nid(db.notifs), _user_id: userId, _hidden: false, action, text, center_id: centerId, resource_type: resType || null,
    resource_id: resId == null ? null : resId, sent_at: new Date(), seen_at: null, expires_at: null,
    send_push: st && PUSH[action] ? st[PUSH[action]] : true, asleep: false,
    notification_message_id: null, created_at: new Date(), updated_at: new Date() };
  db.notifs.push(n);
  return n;
}
const subIn = (u, centerId) => db.subs.find(s => s.user_id === u.id && s.center_id === centerId && !s.removed);
const cardOf = sub => db.cards.find(k => k.owner_id === sub.id && !k.removed) || null;
function mySub(c, id) {
  const s = must(db.subs, id, 'La suscripción');
  if (s.user_id !== c.user.id) fail(403, 'forbidden', 'Esta suscripción no es tuya.');
  return s;
}
const userOfSub = subId => db.subs.find(s => s.id === subId).user_id;
function runAutoTickets() { // auto-purchase settings book the coming matching sessions inside the booking window
  const now = Date.now();
  for (const au of db.autos) {
    const act = db.activities.find(a => a.id === au.activity_id), sub = db.subs.find(s => s.id === au.suscription_id);
    for (const a of db.admissions) {
      const day = ymd(a.starting_at);
      if (a.activity_id !== act.id || a.starting_at <= now || a.starting_at - now > (act.preorder_hours ?? 720) * HOUR) continue;
      if (!au.wdays.includes(wday(day)) || hm(a.starting_at) !== au.starting_time_string || day < au.starting_at || day > au.ending_at) continue;
      if (db.tickets.some(t => t._adm === a.id_for_phantom && t.suscription_id === sub.id)) continue;
      const c = counts(a), p = act._tokens_types.length ? tokenPurchase(sub, act, day) : null;
      if (c.valid >= a.capacity_total_cache || (act._tokens_types.length && !p)) continue;
      const t = makeTicket(sub, a, { purchase: p });
      notify(sub.user_id, 'new_ticket', `Reserva automática: ${act.name} el ${when(a.starting_at)}.`, 'Ticket', t.id, t.center_id);
    }
  }
}

// ---------- views (wire shapes; keys starting with "_" never leave the server) ----------
const find = (list, id) => list.find(x => String(x.id) === String(id));
const V = {
  center: c => ({ ...c, visible_at_app_branch_buildings_count: db.bbs.filter(b => b.center_id === c.id && !b.removed).length }),
  bb: b => ({ ...b, center: V.center(find(db.centers, b.center_id)) }),
  activity(a) {
    const today = ymd(), days = new Set();
    for (const x of db.admissions) if (x.activity_id === a.id && x.ending_at > Date.now()) days.add(ymd(x.starting_at));
    return { ...a, wdays: [...new Set(a._slots.flatMap(s => s.wdays))].sort(), dates_available_cache: [...days].filter(d => d >= today),
      admission_duration_minutes: a._slots.length ? (zoned('2000-01-03', a._slots[0].end) - zoned('2000-01-03', a._slots[0].start)) / 6e4 : null,
      activities_group: find(db.groups, a.activities_group_id) || null };
  },
  admission(a) { const c = counts(a); return { ...a, valid_linked_tickets_cache: c.valid, at_queue_tickets_cache: c.queue }; },
  ticket(t) {
    const p = t._purchase && find(db.purchases, t._purchase);
    return { ...t, admission_id: db.phantoms.get(t._adm).id, paid: p ? !!p.paid_at : true };
  },
  purchase(p) {
    if (!p.tokens_type_id) return { ...p, tokens_types: [], per_token_type_availability_dates: [] };
    const ts = db.tickets.filter(t => t._purchase === p.id), now = Date.now(), today = ymd();
    const used = ts.filter(t => !t.canceled && t.starting_at > now).length, redeemed = ts.length - used;
    const left = p.tokens_count - ts.length, expired = p.end_of_term_at && p.end_of_term_at < today;
    const tt = find(db.tokenTypes, p.tokens_type_id);
    return { ...p, tokens_types: [tt], per_token_type_availability_dates: [{ tokens_type_id: tt.id, tokens_type_caption: tt.caption_for_customers,
      availability_dates: [{ from_date: p.valid_from, to_date: p.end_of_term_at || null, available_tokens_count: expired ? 0 : left,
        used_tokens_count: used, redeemed_tokens_count: redeemed, expired_tokens_count: expired ? left : 0 }] }] };
  },
  voucher: v => ({ ...v, currency_code: 'EUR', currency_symbol: '€',
    simulated_valid_period: { valid_from: ymd(), end_of_term_at: addDays(ymd(), v._valid_days) } }),
  user: u => u,
  row: (r, pos) => ({ ...r, position_at_leaderboard: pos, user: find(db.users, userOfSub(r.suscription_id)) }),
  ranked(l, col = l.sort_by) { // same order as the app: empty cells last, numbers numerically, ties by created_at
    const c = l.values.find(v => v.name === col) || l.values[0], sc = c.order_orientation === 'asc' ? 1 : -1;
    const rows = db.rows.filter(r => r.leaderboard_id === l.id && !r.removed).sort((a, b) => {
      const x = a.values[c.name], y = b.values[c.name];
      if (!x && !y) return 0; if (!x) return 1; if (!y) return -1;
      if (x === y) return a.created_at - b.created_at;
      return sc * (isNaN(+x) || isNaN(+y) ? x.localeCompare(y, 'es', { numeric: true }) : +x - +y);
    });
    return rows.map((r, i) => V.row(r, i + 1));
  },
  board(l) { const rows = V.ranked(l); return { ...l, leaderboard_rows_count: rows.length, top_leaderboard_rows: rows.slice(0, 3) }; },
  inbox(m, u) {
    const st = db.inboxState[`${m.id}:${u.id}`] || {};
    return { ...m, read_at: st.read_at || null, is_favorite: !!st.fav, updated_at: st.at || m.updated_at };
  },
  notif(n, u) {
    const R = { Ticket: [db.tickets, V.ticket], Purchase: [db.purchases, V.purchase], SuscriptionPayment: [db.payments, x => x],
      InboxMessage: [db.inbox, m => V.inbox(m, u)] }[n.resource_type];
    const r = R && find(R[0], n.resource_id);
    return { ...n, id: String(n.id), resource_id: n.resource_id == null ? null : String(n.resource_id), resource: r ? R[1](r) : null,
      center_id: n.center_id == null ? null : String(n.center_id), recipient_id: n._user_id, recipient_type: 'User' };
  },
};

// ---------- HTTP plumbing ----------
class Fail { constructor(status, body) { this.status = status; this.body = body; } }
function fail(status, error, message, extra) {
  throw new Fail(status, { ...(error ? { error } : {}), errors: [message], ...extra });
}
const must = (list, id, what = 'El recurso') => find(list, id) || fail(404, 'not_found', `${what} no existe`);
const NULL = Symbol('null');

function page(list, q, cmp, all = list) { // cursor paging: items strictly after pivot_id, per_page at most
  const per = Math.min(Math.max(parseInt(q.per_page, 10) || 20, 1), 200);
  list = [...list].sort(cmp);
  let start = 0;
  if (q.pivot_id) {
    const i = list.findIndex(x => String(x.id) === q.pivot_id);
    if (i >= 0) start = i + 1;
    else {
      const pv = find(all, q.pivot_id);
      start = pv ? list.findIndex(x => cmp(x, pv) > 0) : -1;
      if (start < 0) return [];
    }
  }
  return list.slice(start, start + per);
}

const routes = [];
function route(method, pattern, flags, fn) {
  const segs = pattern.split('/');
  routes.push({ method, segs, flags, fn, weight: segs.filter(s => s[0] !== ':' && s !== '*').length });
}
function match(method, parts) {
  let best = null;
  for (const r of routes) {
    if (r.method !== method) continue;
    const p = {};
    let ok = r.segs.length === parts.length || r.segs[r.segs.length - 1] === '*';
    for (let i = 0; ok && i < r.segs.length; i++) {
      const s = r.segs[i];
      if (s === '*') { p.rest = parts.slice(i).join('/'); break; }
      if (i >= parts.length) ok = false;
      else if (s[0] === ':') p[s.slice(1)] = parts[i];
      else ok = s === parts[i];
    }
    if (ok && (!best || r.weight > best.r.weight)) best = { r, p };
  }
  return best;
}

function multipart(buf, ct) { // parts without a filename are plain fields, whatever their Content-Type
  const m = /boundary="?([^";]+)"?/i.exec(ct || ''), out = { fields: {}, files: {} };
  if (!m) return out;
  const b = Buffer.from('--' + m[1]);
  let i = buf.indexOf(b);
  while (i >= 0) {
    let s = i + b.length;
    if (buf.slice(s, s + 2).toString() === '--') break;
    s += 2;
    const he = buf.indexOf('\r\n\r\n', s), nx = buf.indexOf(b, he);
    if (he < 0 || nx < 0) break;
    const head = buf.slice(s, he).toString(), data = buf.slice(he + 4, nx - 2);
    const name = (/;\s*name="([^"]*)"/i.exec(head) || [])[1], fn = (/filename="([^"]*)"/i.exec(head) || [])[1];
    const type = (/content-type:\s*([^\r\n;]+)/i.exec(head) || [])[1];
    if (fn != null) out.files[name] = { filename: fn, type, data }; else out.fields[name] = data.toString();
    i = nx;
  }
  return out;
}

function authenticate(c) {
  const serial = c.req.headers.access_token_serial;
  if (!serial) return;
  const t = db.tokens.find(x => x.serial === serial);
  if (!t || t._expired) return void (c.badToken = true);
  c.token = t;
  c.user = find(db.users, t.resource_id);
}

function send(res, status, type, body, extra = {}) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body), ...extra });
  res.end(body);
}
function toJSON(value, base) {
  return JSON.stringify(value, function (k, v) {
    if (k[0] === '_') return undefined;
    const raw = this[k];
    if (raw instanceof Date) return fmtDT(raw);
    if (typeof v === 'string' && v.startsWith('@/')) return base + v.slice(1);
    return v;
  });
}

async function handle(req, res) {
  const chunks = [];
  for await (const ch of req) chunks.push(ch);
  const raw = Buffer.concat(chunks), url = new URL(req.url, 'http://local');
  let p = url.pathname;
  if (PREFIX !== '/' && p.startsWith(PREFIX)) p = p.slice(PREFIX.length - 1);
  const parts = p.split('/').filter(Boolean).map(s => { try { return decodeURIComponent(s); } catch { return s; } });
  const ct = req.headers['content-type'] || '';
  const c = { req, res, q: Object.fromEntries(url.searchParams), f: {}, base: `http://${req.headers.host || '127.0.0.1:' + PORT}` };
  if (ct.includes('application/x-www-form-urlencoded')) c.f = Object.fromEntries(new URLSearchParams(raw.toString()));
  else if (ct.includes('multipart/form-data')) { const mp = multipart(raw, ct); c.f = mp.fields; c.files = mp.files; }
  else if (ct.includes('json') && raw.length) try { c.f = JSON.parse(raw.toString()); } catch { c.f = {}; }
  if (extendSchedule()) runAutoTickets();
  let status = 200, out;
  try {
    const key = req.headers['api-access-key'];
    if (key && db.settings.access_key && key !== db.settings.access_key) fail(401, 'unknown', 'Clave de acceso a la API no válida');
    const m = match(req.method, parts);
    if (!m) fail(404, 'not_found', `No existe ${req.method} /${parts.join('/')}`);
    c.p = m.p;
    authenticate(c);
    const flags = m.r.flags || '';
    if (flags.includes('auth')) {
      if (!c.user) fail(401, 'login_required', c.badToken ? 'Tu sesión ha caducado. Vuelve a iniciar sesión.' : 'Inicia sesión para continuar.');
      if (!c.user.tos_signed && !flags.includes('notos')) fail(403, 'user_tos_not_signed', 'Debes aceptar las condiciones de uso.');
    }
    out = await m.r.fn(c);
    status = c.status || 200;
  } catch (e) {
    if (!(e instanceof Fail)) { console.error(e); e = new Fail(500, { error: 'server_error', errors: ['Error interno del servidor'] }); }
    status = e.status;
    out = e.body;
  }
  if (process.env.API_LOG) console.log(`${req.method} ${req.url} -> ${status}`);
  if (c.raw) return send(res, status, c.raw.type, c.raw.body, c.raw.headers);
  if (out === undefined) { res.writeHead(status === 200 ? 204 : status); return res.end(); }
  send(res, status, 'application/json; charset=utf-8', out === NULL ? 'null' : toJSON(out, c.base));
}

// ---------- generated files: solid-colour PNGs, tiny PDFs ----------
const CRC = Array.from({ length: 256 }, (_, n) => { for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1; return n >>> 0; });
const crc32 = b => { let c = ~0; for (const x of b) c = CRC[(c ^ x) & 255] ^ (c >>> 8); return ~c >>> 0; };
function png(hex, w, h) {
  const rgb = [1, 3, 5].map(i => parseInt(hex.slice(i, i + 2), 16)), row = Buffer.alloc(1 + w * 3);
  for (let x = 0; x < w; x++) row.set(rgb, 1 + x * 3);
  const chunk = (type, data) => {
    const len = Buffer.alloc(4), crc = Buffer.alloc(4), td = Buffer.concat([Buffer.from(type), data]);
    len.writeUInt32BE(data.length); crc.writeUInt32BE(crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr.set([8, 2, 0, 0, 0], 8);
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(h).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
const pngCache = new Map();
function image(name, icon) {
  const k = name + (icon ? ':i' : '');
  if (!pngCache.has(k)) pngCache.set(k, png(db.colors[name], icon ? 64 : 320, icon ? 64 : 320));
  return pngCache.get(k);
}
function pdf(text) {
  const stream = `BT /F1 14 Tf 50 780 Td (${text.replace(/[()\\]/g, '\\$&')}) Tj ET`;
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${Buffer.byteLength(stream, 'latin1')} >>\nstream\n${stream}\nendstream`,
    '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>'];
  let out = '%PDF-1.4\n';
  const offs = objs.map((o, i) => { const at = Buffer.byteLength(out, 'latin1'); out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
  const xref = Buffer.byteLength(out, 'latin1');
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n${offs.map(o => `${pad(o, 10)} 00000 n \n`).join('')}` +
    `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
  return Buffer.from(out, 'latin1');
}
const htmlPage = (title, body) => `<!DOCTYPE html><html lang="es"><head><meta charset="utf-8"><meta name="viewport" ` +
  `content="width=device-width"><title>${title}</title></head><body style="font-family:sans-serif">${body}</body></html>`;
const esc = s => String(s == null ? '' : s).replace(/[&<>"]/g, ch => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' })[ch]);

// ---------- wiring ----------
const A = { db, route, fail, must, find, page, V, NULL, DAY, HOUR, PORT, fmtDT, ymd, hm, zoned, addDays, wday, isDay, day10, when, norm,
  nid, rand, av, admissionById, counts, adTickets, tokenPurchase, makeTicket, notify, userOfSub, runAutoTickets, newPayment, addSettings,
  subIn, cardOf, mySub, image, pdf, htmlPage, esc, load };
for (const f of ['session', 'centers', 'booking', 'store', 'inbox', 'files', 'test']) require(`./routes-${f}.js`)(A);

load();
http.createServer((req, res) => handle(req, res).catch(e => { console.error(e); res.destroy(); }))
  .listen(PORT, '127.0.0.1', () => console.log(`api listening on http://127.0.0.1:${PORT}/`));
