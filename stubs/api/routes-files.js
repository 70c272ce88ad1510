// Local replacement of the app's REST API (development and tests): the files and pages the data
// names. Images are solid-colour PNGs made by code, attachments tiny PDFs, uploads as stored;
// web pages for agreements, stories and custom sections; iCal feeds of the member's bookings.
'use strict';

module.exports = A => {
  const { db, route, fail, must, find, esc, htmlPage } = A;
  const html = (c, title, body) => { c.raw = { type: 'text/html; charset=utf-8', body: htmlPage(esc(title), body) }; };

  route('GET', 'files/*', '', c => {
    const rest = c.p.rest;
    let m;
    if ((m = /^attachments\/(\d+)\/(.+)$/.exec(rest)) && db.attachments[m[1]] && db.attachments[m[1]].file_name === m[2]) {
      c.raw = { type: 'application/pdf', body: A.pdf(db.attachments[m[1]].text), headers: { 'Content-Disposition': `attachment; filename="${m[2]}"` } };
    } else if (db.uploads.has(rest)) {
      const u = db.uploads.get(rest);
      c.raw = { type: u.type || 'application/octet-stream', body: u.data };
    } else if ((m = /^([\w-]+)\.png$/.exec(rest)) && db.colors[m[1]]) {
      c.raw = { type: 'image/png', body: A.image(m[1], c.q.size === 'icon'), headers: { 'Cache-Control': 'max-age=3600' } };
    } else fail(404, 'not_found', 'El fichero no existe.');
  });

  route('GET', 'pages/webviews/:name', '', c => {
    const body = db.pages[c.p.name] || fail(404, 'not_found', 'La página no existe.');
    html(c, c.p.name, body);
  });
  route('GET', 'pages/agreements/:id', '', c => {
    const a = must(db.agreements, c.p.id, 'El documento');
    html(c, a.name, `${a._body}<p><em>${a.fulfilled_at ? 'Firmado' : 'Pendiente de firma'}</em></p>`);
  });
  route('GET', 'pages/stories/:id', '', c => {
    const s = must(db.stories, c.p.id, 'La noticia');
    if (s.publish_at > Date.now()) fail(404, 'not_found', 'La noticia no existe.');
    const img = s.image ? `<img src="${c.base}${s.image.image_file_variants.large.slice(1)}" width="100%">` : '';
    html(c, s.title, `<h1>${esc(s.title)}</h1>${img}<p>${esc(s.content)}</p>`);
  });
  route('GET', 'sessions/login_by_mail/:uid/:tid/:serial', '', c => { // what a login link opens outside the app
    const t = db.tokens.find(x => String(x.id) === c.p.tid && x.serial === c.p.serial && String(x.resource_id) === c.p.uid);
    html(c, 'Acceso', t && !t._expired ? '<p>Abre este enlace en tu móvil con la app instalada para entrar.</p>' : '<p>El enlace no es válido o ha caducado.</p>');
  });

  route('GET', 'ical/:file', '', c => { // iCal feed of a subscription's bookings (webcal:// URL of ical_tokens)
    const t = db.icals.find(x => `${x._token}.ics` === c.p.file) || fail(404, 'not_found', 'El calendario no existe.');
    const stamp = d => d.toISOString().replace(/[-:]/g, '').replace(/\.\d+/, '');
    const events = db.tickets.filter(k => k.suscription_id === t.suscription_id && !k.canceled && !k.at_queue).map(k => {
      const act = find(db.activities, k.activity_id), bb = find(db.bbs, k.branch_building_id);
      return ['BEGIN:VEVENT', `UID:ticket-${k.id}@api.local`, `DTSTAMP:${stamp(k.updated_at)}`, `DTSTART:${stamp(k.starting_at)}`,
        `DTEND:${stamp(k.ending_at)}`, `SUMMARY:${act.name}`, `LOCATION:${bb.name}\\, ${bb.address.replace(/,/g, '\\,')}`, 'END:VEVENT'].join('\r\n');
    });
    c.raw = { type: 'text/calendar; charset=utf-8', body: ['BEGIN:VCALENDAR', 'VERSION:2.0', 'PRODID:-//local//api//ES', ...events, 'END:VCALENDAR', ''].join('\r\n') };
  });
};
